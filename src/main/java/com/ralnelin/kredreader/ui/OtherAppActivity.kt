/*
 * Shows a full-screen page of recommended apps, plus rows for contacting support and opening a
 * website, with the base toolbar hidden. Each of the three recommendation cards reuses the same
 * included layout. Its icon, name, text, tip and button label are filled from resources and the
 * card is made visible. Each card's button passes a fixed package name to MarketUtils to open that
 * app's store page. The close row finishes the activity.
 */
package com.ralnelin.kredreader.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.DialogOtherAppBinding
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.MarketUtils

class OtherAppActivity : BaseActivity<DialogOtherAppBinding>() {
    override fun createVB(): DialogOtherAppBinding =
        DialogOtherAppBinding.inflate(layoutInflater)

    override fun initView() {
        // The toolbar is part of BaseActivity's layout, reached through baseBinding rather than
        // viewBinding, so hiding it leaves only this layout on screen.
        baseBinding.toolbarMain.visibility = View.GONE
        viewBinding.apply {
            // Every card exposes the same five child views, so changing a card means setting all
            // five, as for the other two.
            recommendAppZip.recommendLayoutIcon.setImageResource(R.mipmap.icon_king_zip)
            recommendAppZip.recommendLayoutAppName.setText(R.string.recommend_layout_PC_appName)
            recommendAppZip.recommendLayoutText.setText(R.string.recommend_layout_PC_text2)
            recommendAppZip.recommendLayoutTips.setText(R.string.recommend_layout_PC_text1)
            recommendAppZip.recommendLayoutButton.setText(R.string.recommend_layout_PC_text3)

            recommendAppCOMPRESS.recommendLayoutIcon.setImageResource(R.mipmap.icon_compress)
            recommendAppCOMPRESS.recommendLayoutAppName.setText(R.string.compress_name)
            recommendAppCOMPRESS.recommendLayoutText.setText(R.string.compress_info1)
            recommendAppCOMPRESS.recommendLayoutTips.setText(R.string.compress_info)
            recommendAppCOMPRESS.recommendLayoutButton.setText(R.string.compress_info3)

            recommendAppWatermarkCamera.recommendLayoutIcon.setImageResource(R.mipmap.icon_compress_watermark)
            recommendAppWatermarkCamera.recommendLayoutAppName.setText(R.string.compress_Watermark_name)
            recommendAppWatermarkCamera.recommendLayoutText.setText(R.string.compress_Watermark_info1)
            recommendAppWatermarkCamera.recommendLayoutTips.setText(R.string.compress_Watermark_info)
            recommendAppWatermarkCamera.recommendLayoutButton.setText(R.string.compress_Watermark_info2)

            // The cards are made visible here, so they show whatever visibility the included
            // layout starts with.
            recommendAppZip.recommendLayout.visibility = View.VISIBLE
            recommendAppCOMPRESS.recommendLayout.visibility = View.VISIBLE
            recommendAppWatermarkCamera.recommendLayout.visibility = View.VISIBLE

            // The click lambdas ignore their view argument; each button opens the store page for
            // the package name passed to startMarket.
            recommendAppZip.recommendLayoutButton.setOnClickListener { view ->
                MarketUtils.getTools().startMarket(this@OtherAppActivity, "com.kingjetnet.zipmaster")
            }

            recommendAppCOMPRESS.recommendLayoutButton.setOnClickListener { view ->
                MarketUtils.getTools().startMarket(
                    this@OtherAppActivity,
                    "com.zxwknight.compressmaster"
                )
            }

            // This card's package name comes from Constants rather than a literal, unlike the
            // other two cards.
            recommendAppWatermarkCamera.recommendLayoutButton.setOnClickListener { view ->
                MarketUtils.getTools().startMarket(
                    this@OtherAppActivity,
                    Constants.WaterMarkAppPKG
                )
            }

            // Contacting support goes entirely through CommonUtils.contactUs with this activity as
            // context.
            recommendAppWeChat.setOnClickListener { view ->
                CommonUtils.contactUs(this@OtherAppActivity)
            }

            // An ACTION_VIEW intent with an https URI lets the system choose an app that handles
            // web links to show the page.
            recommendAppWebsite.setOnClickListener { view ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://vendor-apps.example/")
                startActivity(intent)
            }

            // Finishing is the only exit this layout offers, because the toolbar with its back
            // icon is hidden.
            recommendAppClose.setOnClickListener { view ->
                finish()
            }
        }
    }
}
