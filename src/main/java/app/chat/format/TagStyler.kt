/*
 * Styles a WygTagView from a circle type ordinal, a group relationship name or a group type name.
 * Each function sets the label text and the stroke, fill and text colors and shows the tag, or
 * else hides it or leaves it as it was. getRelationshipLabel turns a relationship name into its
 * display label, and styleRelationshipTag uses it for the text. The object exposes each extension
 * as a static call for Java callers.
 */
package app.chat.format

import android.graphics.Color
import com.quavano.model.circle.entity.enum_.CircleType
import com.quavano.model.im.resp.GroupRelationshipType
import com.quavano.model.im.resp.GroupType
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.ued.WygTagView

fun WygTagView.styleCircleTag(circleType: Int?) {
    // A null type hides the tag and matches no branch below, so it stays hidden. Comparison is by
    // enum ordinal, so the Int must follow CircleType's declaration order. COMPANY and any other
    // value leave the view as it was.
    if (circleType == null) setGone()
    if (circleType == CircleType.ALL.ordinal) {
        // ALL shows an empty tag with white stroke, fill and text.
        setTagText("")
        setStrokeColor(Color.parseColor("#ffffff"))
        setFillColor(Color.parseColor("#ffffff"))
        setTextColor(Color.parseColor("#ffffff"))
        setVisible()
    } else if (circleType == CircleType.ATTENTION.ordinal) {
        setTagText("关注")
        setStrokeColor(Color.parseColor("#FFE5D2"))
        setFillColor(Color.parseColor("#FFF5EE"))
        setTextColor(Color.parseColor("#FF9839"))
        setVisible()
    } else if (circleType == CircleType.FRIEND.ordinal) {
        setTagText("好友")
        setStrokeColor(Color.parseColor("#2A59F2"))
        // Eight-digit colors are ARGB: alpha 0x1A is 26 of 255, about 10% opacity over the same
        // blue.
        setFillColor(Color.parseColor("#1A2A59F2"))
        setTextColor(Color.parseColor("#2A59F2"))
        setVisible()
    } else if (circleType == CircleType.COLLEAGUE.ordinal) {
        setTagText("同事")
        setStrokeColor(Color.parseColor("#290469FF"))
        setFillColor(Color.parseColor("#292C8DFF"))
        setTextColor(Color.parseColor("#FF4098FF"))
        setVisible()
    } else if (circleType == CircleType.COMPANY.ordinal) {
        // company circles keep the current tag style
    }
}

fun String.getRelationshipLabel(): String {
    // Exact, case-sensitive match on the enum name; any other string, including one in a different
    // case, gives an empty label.
    return  when {
        this == GroupRelationshipType.SCHOOLMATE.name -> "校友"
        this == GroupRelationshipType.FELLOW.name -> "老乡"
        this == GroupRelationshipType.PROJECT.name -> "项目"
        this == GroupRelationshipType.INTEREST.name -> "兴趣"
        this == GroupRelationshipType.INDUSTRY.name -> "行业"
        this == GroupRelationshipType.LEISURE.name -> "休闲"
        this == GroupRelationshipType.ACCOMPANY.name -> "同行"
        this == GroupRelationshipType.OFFICIAL_ACCOUNT.name -> "服务号"
        this == GroupRelationshipType.COMPANY.name -> "全员"
        this == GroupRelationshipType.DEPT.name -> "部门"
        else -> ""
    }
}

fun WygTagView.styleRelationshipTag(groupAttr:String?) {
    if (groupAttr == null) {
        setGone()
    }
    // These purple defaults apply to every relationship except COMPANY and DEPT, which override
    // them below. A null value was hidden above, gets an empty label and falls to the final else,
    // so it stays hidden.
    setStrokeColor(Color.parseColor("#E4E0FF"))
    setFillColor(Color.parseColor("#F7F6FF"))
    setTextColor(Color.parseColor("#7664E4"))
    setTagText(groupAttr?.getRelationshipLabel()?:"")
    if (groupAttr == GroupRelationshipType.SCHOOLMATE.name) {
        setVisible()
    }else if(groupAttr == GroupRelationshipType.FELLOW.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.PROJECT.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.INTEREST.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.INDUSTRY.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.LEISURE.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.INDUSTRY.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.ACCOMPANY.name){
        setVisible()
    }else if(groupAttr == GroupRelationshipType.OFFICIAL_ACCOUNT.name){
        setVisible()
    }
    else if(groupAttr == GroupRelationshipType.COMPANY.name){
        // COMPANY replaces the defaults with a blue scheme.
        setStrokeColor(Color.parseColor("#D2E4FF"))
        setFillColor(Color.parseColor("#EEF4FF"))
        setTextColor(Color.parseColor("#4786FF"))
        setVisible()
    }
    else if(groupAttr == GroupRelationshipType.DEPT.name){
        setStrokeColor(Color.parseColor("#E4E0FF"))
        setFillColor(Color.parseColor("#FFF5EE"))
        setTextColor(Color.parseColor("#FF9F47"))
        setVisible()
    }
    else{
        // Unlisted names, including null, hide the tag even though text and colors were already
        // set.
        setGone()
    }
}

fun WygTagView.styleGroupTypeTag (groupType: String?) {
    // A null type hides the tag and then also reaches the final else; only the exact names INNER
    // and OUTER show it.
    if (groupType == null){
        setGone()
    }
    if (groupType == GroupType.INNER.name){
        setTagText("内部")
        setStrokeColor(Color.parseColor("#FFD2E4FF"))
        setFillColor(Color.parseColor("#EEF4FF"))
        setTextColor(Color.parseColor("#4786ff"))
        setVisible()
    }else if (groupType == GroupType.OUTER.name){
        setTagText("外部")
        setStrokeColor(Color.parseColor("#FFE5D2"))
        setFillColor(Color.parseColor("#FFF5EE"))
        setTextColor(Color.parseColor("#FF9839"))
        setVisible()
    }else{
        setGone()
    }

}

/** The functions above called with the tag view (or label text) as first argument. */
object TagStyler {
    @JvmStatic
    fun styleCircleTag(view: WygTagView, circleType: Int?) = view.styleCircleTag(circleType)

    @JvmStatic
    fun getRelationshipLabel(groupAttr: String): String = groupAttr.getRelationshipLabel()

    @JvmStatic
    fun styleRelationshipTag(view: WygTagView, groupAttr: String?) = view.styleRelationshipTag(groupAttr)

    @JvmStatic
    fun styleGroupTypeTag(view: WygTagView, groupType: String?) = view.styleGroupTypeTag(groupType)
}
