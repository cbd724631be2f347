/*
 * Holds the string keys under which the app stores and reads settings, tokens and flags. Each
 * value is a compile-time constant, so it is inlined at every use. A value often differs from its
 * constant name: PDF_PASSWORD is "password". Changing a value makes data already saved under the
 * old key unreachable.
 */
package com.ralnelin.kredreader.util

class SPConstant {
    companion object{
        const val FONT_SIZE = "fontSize"
        const val TEXT_COLOR = "textColor"
        const val BACKGROUND_COLOR = "backgroundColor"
        const val SCROLL = "scroll"
        /**
         * The key is the generic "password", so it must not be reused for any other stored
         * password.
         */
        const val PDF_PASSWORD = "password"
        const val SORT_TYPE = "sort_type"
        const val LOGIN_TOKEN="LOGIN_TOKEN"
        const val QINIU_TOKEN="QINIU_TOKEN"
        const val OAID="OAID"
        const val LOGIN_ACCOUNT="LOGIN_ACCOUNT"
        const val PAGE_MARGINS = "page_margins"
        const val PHOTO_PAGE_SCROLL = "PHOTO_PAGE_SCROLL"
        const val PDF_PAGE_SCROLL = "PDF_PAGE_SCROLL"
        const val PAGE_SCROLL = "PAGE_SCROLL"
        const val COPY_TUTORIAL_ZIP = "COPY_TUTORIAL_ZIP"
        const val HTTP_SERVER_PORT = "http_server_port"
        const val SP_IsAgreePrivacyPolicy = "isAgreePrivacyPolicy"
        const val SP_ThemeMode = "themeMode"
        const val SP_IsDown = "isDown"
    }
}
