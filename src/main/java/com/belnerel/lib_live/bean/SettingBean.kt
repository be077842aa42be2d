package com.belnerel.lib_live.bean

/**
 * <pre>
 * desc       : 底部设置选项bean
</pre> *
 */
class SettingBean {

    var id = 0
    var icon = 0
    var title = ""

    /**
     * 处于开启还是关闭的状态
     */
    var isSwitch = false

    /**
     * 是否显示开关
     */
    var isShowSwitch = false
    /**
     * appType defaults to 0, like id and icon, until set.
     */
    var appType = 0

}
