package com.ralnelin.kredreader.ui

import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityWiFiTransportBinding
import com.ralnelin.kredreader.httpserver.ServerManager
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.SPConstant
import com.ralnelin.kredreader.util.SPUtils
import com.yanzhenjie.andserver.Server

/**
 * WiFi传书: serves the Download folder to a browser on the same WiFi (httpserver.*)
 */
class WiFiTransportActivity : BaseActivity<ActivityWiFiTransportBinding>(), Server.ServerListener {
    private var port by SPUtils(SPConstant.HTTP_SERVER_PORT, Constants.DEFAULT_PORT)

    override fun createVB(): ActivityWiFiTransportBinding =
        ActivityWiFiTransportBinding.inflate(layoutInflater)

    override fun initView() {
        setTitleText(getString(R.string.wifi))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.portTv.setText(port.toString())
        viewBinding.httpServiceButton.setOnClickListener {
            if (ServerManager.getInstance().isRunning) ServerManager.getInstance().stopServer() else startServer()
        }
        if (ServerManager.getInstance().isRunning) onStarted() else startServer()
    }

    private fun startServer() {
        if (CommonUtils.getNetworkAvailableType(this) != 0) {
            Toast.makeText(this, R.string.please_connect_wifi, Toast.LENGTH_SHORT).show()
            return
        }
        val newPort = viewBinding.portTv.text.toString().toIntOrNull()
        if (newPort == null || newPort !in 1..65535) {
            Toast.makeText(this, R.string.please_input_port, Toast.LENGTH_SHORT).show()
            return
        }
        port = newPort
        ServerManager.getInstance().startServer(this, port, this)
    }

    override fun onStarted() {
        viewBinding.ipTv.text = "http://${ServerManager.getInstance().getHostAddress(this)}:$port"
        viewBinding.httpServiceButton.setText(R.string.stop)
        viewBinding.portTv.isEnabled = false
    }

    override fun onStopped() {
        viewBinding.ipTv.text = ""
        viewBinding.httpServiceButton.setText(R.string.wifi_transfer_start)
        viewBinding.portTv.isEnabled = true
    }

    override fun onException(e: Exception) {
        Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        onStopped()
    }
}
