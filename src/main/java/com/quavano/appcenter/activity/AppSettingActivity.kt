/*
 * Lets the user reorder and remove app icons in a list that shows only the icons with a title, and
 * saves each change through AppCenterViemModel before the local list changes. A drag start records
 * the icon's index in the full list. The drag end finds the target index, builds a reordered copy
 * and sends its positive menu ids. The delete button sets the icon's isAdd to 0 and sends the ids
 * without it. Save results arrive through iconLiveData, observed in refresh(), and onIconVoChanged
 * applies the removal or move to myAddList and posts a SETTING_APP_TAB event.
 */
package com.quavano.appcenter.activity

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavano.appcenter.AppCenterViemModel
import com.quavano.appcenter.R
import com.quavano.appcenter.adapter.AppSettingAdapter
import com.quavano.appcenter.data.IconTabManager
import com.quavano.appcenter.databinding.ActivityAppSettingBinding
import com.quavano.model.appcenter.body.SaveAppBody
import com.quavano.model.personal.event.MessageEvent
import com.quavano.model.workbench.dto.WygIconVo
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.WygUserManager
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.listener.OnItemDragListener

@Route(path = "/appcenter/appSettingActivity")
class AppSettingActivity : BaseActivity() {


    private val viewModel by viewModels<AppCenterViemModel>()


    private lateinit var binding: ActivityAppSettingBinding
    private  lateinit var adapter: AppSettingAdapter
    /**
     * Full icon list, including the icons without a title; fromPosition and toPosition index into
     * it, not into the shown rows.
     */
    private  lateinit var myAddList:MutableList<WygIconVo>
    private var dragItem:WygIconVo?=null
    /**
     * Written at drag start and drag end, and read in onIconVoChanged; once the two are equal, a
     * save result moves nothing.
     */
    private var fromPosition :Int = 0 //被拖拽原始位置
    private var toPosition :Int = 0  //拖拽的目标位置


    override fun getLayoutId(): Int {
        return R.layout.activity_app_setting
    }

    override fun refresh() {
        // Every save result lands here, so the local list changes only after the view model
        // publishes an icon.
        viewModel.iconLiveData.observe(this){
           onIconVoChanged(it)
        }
    }

    private fun onIconVoChanged(it:WygIconVo){
        // isAdd is set to 0 only by the delete button, so this branch handles removals; adapter
        // and list both drop the same object.
        if(it.isAdd==0){
            adapter.remove(it)
            myAddList.remove(it)
            // The event carries the removed icon's menuId, while a reorder posts an empty string.
            EventBus.getDefault().post(MessageEvent("SETTING_APP_TAB",it.menuId.toString()))


        }else{
            if(fromPosition!=toPosition){
                // Applies the drag to myAddList only once the save response arrives, using the
                // positions recorded at drag start and release; moving (0→2) takes the item out at
                // 0 and reinserts it at 2. They are used up here, so another answer without a new
                // drag moves nothing.
                myAddList.add(toPosition,myAddList.removeAt(fromPosition))
                fromPosition = toPosition
            }

            EventBus.getDefault().post(MessageEvent("SETTING_APP_TAB",""))
        }
    }

    override fun initView(rootView: View) {
        myAddList= IconTabManager.getInstanceLazy().icons
        binding = ActivityAppSettingBinding.bind(rootView)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        adapter= AppSettingAdapter()
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        //拖拽示例
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //当被拖拽的item 松开时，会调用
                val holder = viewHolder as BaseViewHolder
                // Fades the row back from light gray to white over 300 ms, undoing the drag start
                // animation.
                val animator: ValueAnimator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE)
                fun animateToWhite(animator: ValueAnimator) {
                    holder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }
                animator.addUpdateListener(::animateToWhite)
                animator.duration = 300L
                animator.start()

                // pos counts the rows shown, which leave out the icons without a title; myAddList
                // keeps its order until the save result, so the icon shown at pos before the drag
                // gives the index to move to
                toPosition = myAddList.indexOf(myAddList.filter { !TextUtils.isEmpty(it.title) }[pos])
                // A drop at the starting place sends no save.
                if(fromPosition!=toPosition){
                    val tempList=ArrayList(myAddList)
                    tempList.add(toPosition,tempList.removeAt(fromPosition))
                    // Keeps only the icons with menuId above 0, in their new order; for example,
                    // ids [4,0,9] moved 0→2 give [0,9,4], which sends [9,4].
                    val menuIds=tempList.let {
                        val ids=ArrayList<Int>()
                        val list=ArrayList<WygIconVo>()
                        for (vo in it){
                            if(vo.menuId>0){
                                list.add(vo)
                            }
                        }
                        for (vo in list){
                            ids.add(vo.menuId)
                        }
                        ids
                    }
                    // tempList[toPosition] is the dragged icon after the move.
                    viewModel.saveApplication(SaveAppBody(WygUserManager.getInstanceLazy().getUserId(),menuIds),tempList[toPosition])


                }


            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                //当拖拽的item 位置发生改变时，会调用

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                //当开始拖拽item 时，会调用
                val holder = viewHolder as BaseViewHolder
                // Shades the dragged row from white to light gray over 300 ms.
                val animator: ValueAnimator = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245))
                fun animateToGray(animator: ValueAnimator) {
                    holder.itemView.setBackgroundColor(animator.animatedValue as Int)
                }

                animator.addUpdateListener(::animateToGray)
                animator.duration = 300L
                animator.start()

                LogUtils.e(className,"onItemDragStart pos is $pos")
                // pos counts the shown rows, so the same title filter maps it back to the icon in
                // myAddList.
                dragItem=myAddList.filter { !TextUtils.isEmpty(it.title) }[pos]
                fromPosition = myAddList.indexOf(dragItem)
            }


        })
        binding.recyclerView.adapter=adapter


        // TextUtils.isEmpty treats both null and "" as empty, so icons with either title are
        // hidden.
        val tempList = myAddList.filter {
            !TextUtils.isEmpty(it.title)
        }
        adapter.setList(tempList)

        adapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.left_del_iv){
                // position counts the rows shown, which leave out the icons without a title
                val vo:WygIconVo=adapter.data[position]
                // Sets isAdd to 0 before the save, so buildSaveMenuIds takes its removal branch
                // and onIconVoChanged later removes this icon.
                vo.isAdd=0
                viewModel.saveApplication(SaveAppBody(WygUserManager.getInstanceLazy().getUserId(),buildSaveMenuIds(vo)),vo)
            }
        }
    }
    private fun onNavigationClick(view: View) {
        finish()
    }

    /**
     * Collects the positive menu ids from IconTabManager's icons in order, then appends the given
     * id when isAdd is 1 or removes its first match otherwise; for example, ids [3,0,7,5] with id
     * 7 and isAdd 0 give [3,5].
     */
    private fun buildSaveMenuIds( data: WygIconVo):MutableList<Int>{
        val list=ArrayList<Int>()
        val tempList=ArrayList<WygIconVo>()
        for (vo in IconTabManager.getInstanceLazy().icons){
            if(vo.menuId>0){
                tempList.add(vo)
            }
        }
        for (vo in tempList){
            list.add(vo.menuId)
        }
        if(data.isAdd==1){
            list.add(data.menuId)
        }else{
            list.remove(data.menuId)
        }
        return list
    }


    /**
     * The immersive bar is set up after the base class has prepared its data.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

}
