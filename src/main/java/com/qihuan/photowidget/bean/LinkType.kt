package com.qihuan.photowidget.bean

/** What the widget's link opens: a web address or an installed app. */
enum class LinkType {
    /**
     * In the tests, OPEN_URL links hold the web address itself and OPEN_APP links hold a package:
     * link.
     */
    OPEN_URL,
    OPEN_APP
}
