/*
 * Checks three functions over the to-do filter tree: convert flattens groups into header rows
 * followed by their children, filterConvert turns selections into parent and child ids, and
 * initConvert builds the starting filter for one tab. The group and child helpers fix labels,
 * order and parent ids, so only ids and selection vary.
 */
package com.quavano.model.workbench

import com.quavano.model.workbench.body.ItemCode
import com.quavano.model.workbench.dto.FilterVo
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.model.workbench.dto.WorkBenchTypeVo
import com.quavano.model.workbench.dto.convert
import com.quavano.model.workbench.dto.filterConvert
import com.quavano.model.workbench.dto.initConvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The workbench to-do filter: groups shown as header rows, selections sent as parent/children ids. */
class WorkBenchFilterMappingTest {
    private fun group(id: String, vararg children: FilterVo) =
        WorkBenchFilterVo(id = id, parentId = "0", label = "G$id", orderNum = 1, children = children.toList())

    private fun child(id: String, selected: Boolean = false) =
        FilterVo(id = id, parentId = "p", label = "C$id", orderNum = 1, isSelect = selected)

    @Test
    fun groupsBecomeHeaderRowsFollowedByTheirChildren() {
        val rows = listOf(group("1", child("11"), child("12")), group("2", child("21"))).convert()
        assertEquals(listOf("1", "11", "12", "2", "21"), rows.map { it.id })
        assertEquals(listOf(true, false, false, true, false), rows.map { it.isTitle })
    }

    @Test
    fun onlySelectedChildrenOtherThanAllAreSent() {
        // In group 1 both child 0 and child 11 are selected, but child 0 is the all entry and is
        // dropped, so only 11 is sent. Group 2, with nothing selected, yields no entry at all.
        val filters = listOf(
            group("1", child("0", true), child("11", true), child("12")),
            group("2", child("21")),
        ).filterConvert()
        assertEquals(1, filters.size)
        assertEquals(1L, filters[0].parentId)
        assertEquals(listOf(11L), filters[0].children)
    }

    @Test
    fun initialFilterPutsASelectedAllGroupFirst() {
        val type = WorkBenchTypeVo(
            todo_item = mutableListOf(group("1", child("11"))),
            finish_item = mutableListOf(),
            apply_item = mutableListOf(),
            copy_item = mutableListOf(),
        )
        val todo = type.initConvert(ItemCode.WAIT.content)
        assertEquals(listOf("0", "1"), todo.map { it.id })
        assertEquals("全部", todo[0].label)
        assertTrue(todo[0].isSelect)
        assertTrue(todo[0].children!!.single().isSelect)
    }
}
