/*
 * Sets up the colleague list of NewSearchForwardActivity's forward search. It registers one row
 * layout for ColleagueResultRecord, then attaches the bind handler and the root click handler,
 * both built around the activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ColleagueResultRecord
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class ForwardSearchColleagueSetup(
    private val activity: NewSearchForwardActivity
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        val typeOf = typeOf<ColleagueResultRecord>()
        val layout = R.layout.im_item_my_colleague

        // Interface types go into BRV's interfacePool, which matches models by instanceof; classes
        // go into typePool, which matches them by their exact class.
        if (ColleagueResultRecord::class.java.modifiers and Modifier.INTERFACE != 0) {
            setup.interfacePool.put(typeOf, ColleagueLayoutInterface(layout))
        } else {
            setup.typePool.put(typeOf, ColleagueLayoutClass(layout))
        }
        setup.onBind(ColleagueBinder(activity, setup))
        setup.onClick(R.id.root, ColleagueClickHandler(activity))
    }
}
