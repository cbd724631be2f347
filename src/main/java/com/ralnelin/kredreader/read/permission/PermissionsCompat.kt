package com.ralnelin.kredreader.read.permission

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R

/**
 * Runs [onGranted] once the permissions are held; asks for the missing ones first (PermissionActivity).
 */
class PermissionsCompat private constructor(
    private val permissions: Array<String>,
    @StringRes val rationale: Int,
    val onGranted: () -> Unit
) {

    fun denied(context: Context): List<String> = permissions.filter {
        if (it == Permissions.MANAGE_EXTERNAL_STORAGE) !Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }

    class Builder {
        private val permissions = ArrayList<String>()
        private var rationale = 0
        private var onGranted: () -> Unit = {}

        fun addPermissions(vararg permissions: String) = apply { this.permissions.addAll(permissions) }

        fun rationale(@StringRes resId: Int) = apply { rationale = resId }

        fun onGranted(callback: () -> Unit) = apply { onGranted = callback }

        fun request(): PermissionsCompat {
            val request = PermissionsCompat(permissions.toTypedArray(), rationale, onGranted)
            val context = App.instance
            if (request.denied(context).isEmpty()) {
                onGranted()
            } else {
                pending = request
                context.startActivity(
                    Intent(context, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return request
        }
    }

    companion object {
        // the request PermissionActivity is asking for
        internal var pending: PermissionsCompat? = null
    }
}

/**
 * Shows the rationale, then asks for the runtime permissions or opens the all-files access setting.
 */
class PermissionActivity : ComponentActivity() {
    private val runtimeRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { finishRequest() }
    private val settingRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finishRequest() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = PermissionsCompat.pending ?: return finish()
        AlertDialog.Builder(this)
            .setMessage(request.rationale)
            .setPositiveButton(R.string.sure) { _, _ ->
                val denied = request.denied(this)
                if (Permissions.MANAGE_EXTERNAL_STORAGE !in denied) {
                    runtimeRequest.launch(denied.toTypedArray())
                } else try {
                    settingRequest.launch(
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.tip_cannot_jump_setting_page, Toast.LENGTH_SHORT).show()
                    finishRequest()
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finishRequest() }
            .setOnCancelListener { finishRequest() }
            .show()
    }

    private fun finishRequest() {
        PermissionsCompat.pending?.takeIf { it.denied(this).isEmpty() }?.onGranted?.invoke()
        PermissionsCompat.pending = null
        finish()
    }
}
