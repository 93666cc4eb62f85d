package app.workbench

/** 保存并增加 */
const val saveAddAction = "SAVE_ADD"
