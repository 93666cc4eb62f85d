/*
 * Inflates the permission instructions layout into itself from every constructor, so its children
 * exist once the view is built. setInstructions fills the tips text view and leaves it unchanged
 * when given null.
 */
package com.quavano.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.quavano.module.R

class PermissionInstructionsView :LinearLayout{

    constructor(context: Context?) : super(context){
        inflate2()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        inflate2()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        inflate2()
    }


    private fun inflate2(){
        LayoutInflater.from(context).inflate(R.layout.layout_permission_instructions,this)
    }

    fun setInstructions(tips:String?){
        if(tips != null){
            findViewById<TextView>(R.id.tv_tips).text = tips
        }
    }

}
