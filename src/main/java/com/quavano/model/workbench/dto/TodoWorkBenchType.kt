/*
 * Lists the kinds of to-do workbench items, and each kind carries a fixed Chinese display label in
 * currentContent.
 */
package com.quavano.model.workbench.dto

enum class TodoWorkBenchType(val currentContent:String) {
    TYPE_ON_BOARDING("入职"),
    TYPE_RESIGNATION("离职"),
    TYPE_CLOCK_IN("打卡"),
    TYPE_PROBATION_PERIOD("转正"),
    TYPE_POSITION_TRANSFER("调岗"),
    TYPE_CORRECT_CLOCK_IN("补卡"),
    TYPE_SALARY_INCREASE("调薪"),
    TYPE_PAYCHECK_VERIFICATION("工资条确认")
}
