/*
 * Collects a set of optional float-window callbacks through a builder lambda. config makes a fresh
 * Callbacks object, lets the caller's lambda fill it through setters such as onClick or onShow,
 * and then stores it in builder. Every listener starts null and stays null unless its setter is
 * called, so readers must handle null for each one.
 */
package app.floatwindow2

import android.view.MotionEvent
import android.view.View

class FloatConfig {
    /**
     * This is lateinit, so reading it before config has run throws
     * UninitializedPropertyAccessException; each config call replaces it whole.
     */
    lateinit var builder: Callbacks

     /**
      * The new Callbacks is assigned only after the lambda returns, so if the lambda throws, the
      * earlier builder stays in place.
      */
     fun config(builder: (Callbacks) -> Unit) {
        val callbacks = Callbacks()
        builder(callbacks)
        this.builder = callbacks
    }

    inner class Callbacks {
        var onClickListener:((view:View)->Unit)? =null
        var onAttachListener:((view:View)->Unit)? =null
        var onTouchListener:((view:View,event: MotionEvent) -> Unit)? =null
        var onDragListener:((view:View,event:MotionEvent)->Unit)? =null
        var onDismissListener:(()->Unit)? =null
        var onShowListener:((view:View)->Unit)? =null
        var onResultListener:((inter:Boolean, msg:String,view:View)->Unit)? =null

        fun onClick(action:((view:View)->Unit)){
            onClickListener =action
        }
        fun onAttach(action:((view:View)->Unit)){
            onAttachListener =action
        }
        fun onTouch(action:((view:View,event: MotionEvent) -> Unit)){
            onTouchListener =action
        }
        fun onDrag(action:((view:View,event:MotionEvent)->Unit)){
            onDragListener =action
        }
        fun onDismiss(action:(()->Unit)){
            onDismissListener =action
        }
        fun onShow(action:((view:View)->Unit)){
            onShowListener =action
        }
        fun onResult(action:((inter:Boolean, msg:String,view:View)->Unit)){
            onResultListener =action
        }
    }
}
