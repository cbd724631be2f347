/*
 * Shows the QR share records stored by QrcodeShareDBManager in a refreshable list. In selection
 * mode, tapping a row toggles it, the right button selects or clears all, and the bottom menu
 * sends the checked keys to NetWorkUtil to cancel the shares. Only after the network call succeeds
 * are the local records updated or deleted and the screen put back into browse mode. Outside
 * selection mode, tapping a row opens a QR dialog for that record. Check flags live on the beans
 * in mList, so every refresh discards the current selection.
 */
package com.ralnelin.kredreader.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.QrcodeShareAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.QrCodeShareBean
import com.ralnelin.kredreader.databinding.ActivityQrcodeShareRecordBinding
import com.ralnelin.kredreader.manager.QrcodeShareDBManager
import com.ralnelin.kredreader.network.NetWorkUtil
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.widget.QrcodeDialog

class QrcodeShareRecordActivity : BaseActivity<ActivityQrcodeShareRecordBinding>(),
    View.OnClickListener,
    BaseAdapter.OnItemOnclickListener {

    /**
     * Rebuilt from the database by each refresh; getList throws until the first refresh has run.
     */
    lateinit var mList: List<QrCodeShareBean>
    /**
     * True while in selection mode; decides whether an item tap toggles a check or opens the
     * dialog.
     */
    var mEdit = false
    lateinit var mAdapter: QrcodeShareAdapter
    /**
     * Decides whether the next select-all press checks or clears every row; recomputed after each
     * single-row toggle.
     */
    var mIsAllCheck = false
    override fun createVB(): ActivityQrcodeShareRecordBinding {
        return ActivityQrcodeShareRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitleText(getString(R.string.qrcode_share))
        setLeftImage(R.mipmap.icon_back) {
            finish()
        }
        setRightTextBtn(getString(R.string.check)) {
            setEditView()
        }
        viewBinding.bottomMenu.imgRecover.setImageResource(R.mipmap.icon_un_share)
        viewBinding.bottomMenu.textRecover.text = getString(R.string.un_share)
        mAdapter = QrcodeShareAdapter()
        mAdapter.mContext = this
        val recyRl = viewBinding.recycleQrcode
        val recycleView = recyRl.getRecycleView()
        recycleView.adapter = mAdapter
        recycleView.layoutManager = LinearLayoutManager(this)
        // Must run before any listener can call getList, since mList is lateinit.
        refresh()
        recyRl.setEnableLoadMore(false)
        recyRl.setOnRefreshListener {
            refresh()
            // refresh reads the database synchronously, so the pull indicator can be stopped at
            // once.
            recyRl.finishRefresh()
        }

        viewBinding.bottomMenu.layoutRecover.setOnClickListener(this)
        viewBinding.bottomMenu.layoutDelete.setOnClickListener(this)
        mAdapter.setonItemOnclickListener(this)
    }


    fun refresh() {
        mList = getShareList()
        mAdapter.setData(getList())
    }

    fun setEditView() {
        mEdit = true
        mAdapter.isEditing = true
        mAdapter.notifyDataSetChanged()
        viewBinding.bottomMenu.rootLayout.visibility = View.VISIBLE
        // In selection mode the right button becomes select-all and the left icon cancels instead
        // of closing.
        setRightTextBtn(getString(R.string.all_check)) {
            checkAll()
        }
        setLeftImage(R.mipmap.icon_cancel) {
            cancelEdit()
        }

    }

    fun cancelEdit() {
        mEdit = false
        for (i in 0 until getList().size) {
            getList()[i].isCheck = false
        }
        mAdapter.isEditing = false
        // The refresh rebuilds beans with isCheck false, so the loop above affects only the list
        // about to be replaced.
        refresh()
        setRightTextBtn(getString(R.string.check)) {
            setEditView()
        }
        setLeftImage(R.mipmap.icon_back) {
            finish()
        }

        baseBinding.textRight.visibility = View.VISIBLE
        baseBinding.textRightOther.visibility = View.GONE
        viewBinding.bottomMenu.rootLayout.visibility = View.GONE
    }

    fun checkAll() {
        // Acts as a toggle: with three rows and the flag false, all three become checked and the
        // flag becomes true; the next press clears them.
        if (mIsAllCheck) {
            for (i in 0 until getList().size) {
                getList()[i].isCheck = false
            }
            mIsAllCheck = false
        } else {
            for (i in 0 until getList().size) {
                getList()[i].isCheck = true
            }
            mIsAllCheck = true
        }
        mAdapter.notifyDataSetChanged()
    }

    fun isCheck(): Boolean {
        for (i in 0 until getList().size) {
            if (getList()[i].isCheck)
                return true
        }
        return false
    }

    override fun onClick(view: View) {
        // Both bottom actions need at least one checked row, otherwise only a toast is shown.
        if (!isCheck()) {
            Toast.makeText(this, getString(R.string.no_check), Toast.LENGTH_SHORT).show()
            return
        }
        if (view == viewBinding.bottomMenu.layoutRecover) {
            cancelShare(0)
        } else if (view == viewBinding.bottomMenu.layoutDelete) {
            cancelShare(1)
        }
    }

    override fun onItemOnclick(position: Int) {
        if (mEdit) {
            getList()[position].isCheck = !getList()[position].isCheck
            // Example: with three rows, two already checked, checking the third sets the flag
            // true, so select-all will clear next.
            var isAllCheck = true
            for (i in 0 until getList().size) {
                if (!getList()[i].isCheck) {
                    isAllCheck = false
                    break
                }
            }
            mIsAllCheck = isAllCheck
            mAdapter.notifyDataSetChanged()
        } else {
            val manager = supportFragmentManager
            // The dialog is shown before setCodeUrl gives it the URL, built by joining domainName
            // and key directly, e.g. a domain plus key "abc" gives domain followed by "abc".
            val fragment: DialogFragment = QrcodeDialog::class.java.newInstance()
            val args = Bundle()
            fragment.setArguments(args)
            fragment.show(
                manager,
                QrcodeDialog::class.java.simpleName
            )
            (fragment as QrcodeDialog).setCodeUrl(
                this,
                getList()[position].domainName + getList()[position].key,
                getList()[position].contentTitle
            )
        }
    }

    fun cancelShare(type: Int) {
        // Keys go to the network call and ids to the database, both in list order of the checked
        // rows.
        val keys = ArrayList<String>()
        val ids = ArrayList<Long>()
        for (i in 0 until getList().size) {
            if (getList()[i].isCheck) {
                keys.add(getList()[i].key)
                ids.add(getList()[i].id)
            }
        }
        NetWorkUtil.cancelQiNiuShare(this, keys, object :
            NetWorkUtil.RequestListener {
            override fun cancelSuccess() {
                // Only this success path changes local data; with no success callback, records and
                // selection stay as they were.
                super.cancelSuccess()
                // 0 = stop sharing, 1 = delete the records
                if (type == 0) {
                    QrcodeShareDBManager.cancelShare(ids)
                } else if (type == 1) {
                    QrcodeShareDBManager.deleteShare(ids)
                }
                // cancelEdit changes views, so it is posted through runInUi.
                runInUi(this@QrcodeShareRecordActivity) {
                    cancelEdit()
                }
            }
        })


    }


    fun getList(): List<QrCodeShareBean> {
        return mList

    }

    /**
     * Copies every stored entity into a fresh bean with isCheck false; an empty table gives an
     * empty list.
     */
    private fun getShareList(): java.util.ArrayList<QrCodeShareBean> {
        val qrList = java.util.ArrayList<QrCodeShareBean>()
        val list = QrcodeShareDBManager.getShareListAll()
        for (i in list.indices) {
            val qrCodeShareEntity = list[i]
            val qrCodeShareBean = QrCodeShareBean()
            qrCodeShareBean.id = qrCodeShareEntity.id
            qrCodeShareBean.domainName = qrCodeShareEntity.domainName
            qrCodeShareBean.key = qrCodeShareEntity.key
            qrCodeShareBean.validTime = qrCodeShareEntity.validTime
            qrCodeShareBean.contentArr = qrCodeShareEntity.contentArr
            qrCodeShareBean.contentSize = qrCodeShareEntity.contentSize
            qrCodeShareBean.createTime = qrCodeShareEntity.createTime
            qrCodeShareBean.contentTitle = qrCodeShareEntity.contentTitle
            qrCodeShareBean.isCheck = false
            qrList.add(qrCodeShareBean)
        }
        return qrList
    }
}
