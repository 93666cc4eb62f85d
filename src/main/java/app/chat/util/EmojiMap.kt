/*
 * Maps bracketed chat tokens to image resource IDs, keeping one table of emoji drawables and one
 * of status images. Both tables are filled once in the object's initializer, which runs on the
 * first access to EmojiMap. getEmojiResId searches only the emoji table. getAnyResId falls through
 * from the emoji table to the status table. Both return -1 on a miss.
 */
package app.chat.util

import com.quavano.im.R

object EmojiMap {
    /**
     * Maps each emoji token to its R.drawable ID. A LinkedHashMap keeps keys in the order they are
     * put below, so any code that iterates it sees that listed order, not the numeric order of the
     * drawable names.
     */
    val emojiDrawables = LinkedHashMap<String, Int>()
    /**
     * Status tokens are kept apart from emoji so that getEmojiResId cannot return them. Both
     * tables are mutable maps shared through the object, so callers can add or remove entries at
     * runtime.
     */
    val statusDrawables = LinkedHashMap<String, Int>()
    /**
     * Keys include the square brackets and must match exactly. Putting a key that is already
     * present would replace its ID but keep its first position in iteration order.
     */
    init {
        // Drawable numbers do not follow list order: this key maps to wygemoji100 and the next one
        // to wygemoji064. A new entry's place in the list therefore sets where it appears,
        // whatever its file number.
        emojiDrawables["[微笑]"]=R.drawable.wygemoji100
        emojiDrawables["[憨笑]"]=R.drawable.wygemoji064
        emojiDrawables["[色]"]=R.drawable.wygemoji088
        emojiDrawables["[发呆]"]=R.drawable.wygemoji057
        emojiDrawables["[得意]"]=R.drawable.wygemoji055
        emojiDrawables["[流泪]"]=R.drawable.wygemoji081
        emojiDrawables["[害羞]"]=R.drawable.wygemoji063
        emojiDrawables["[闭嘴]"]=R.drawable.wygemoji050
        emojiDrawables["[睡]"]=R.drawable.wygemoji095
        emojiDrawables["[大哭]"]=R.drawable.wygemoji054
        emojiDrawables["[尴尬]"]=R.drawable.wygemoji059
        emojiDrawables["[发怒]"]=R.drawable.wygemoji058
        emojiDrawables["[调皮]"]=R.drawable.wygemoji056
        emojiDrawables["[呲牙]"]=R.drawable.wygemoji053
        emojiDrawables["[惊讶]"]=R.drawable.wygemoji072
        emojiDrawables["[难过]"]=R.drawable.wygemoji082
        emojiDrawables["[囧]"]=R.drawable.wygemoji073
        emojiDrawables["[抓狂]"]=R.drawable.wygemoji118
        emojiDrawables["[吐]"]=R.drawable.wygemoji099
        emojiDrawables["[偷笑]"]=R.drawable.wygemoji098
        emojiDrawables["[可爱]"]=R.drawable.wygemoji074
        emojiDrawables["[白眼]"]=R.drawable.wygemoji045
        emojiDrawables["[撇嘴]"]=R.drawable.wygemoji083
        emojiDrawables["[困]"]=R.drawable.wygemoji075
        emojiDrawables["[愉快]"]=R.drawable.wygemoji112
        emojiDrawables["[思考]"]=R.drawable.wygemoji096
        emojiDrawables["[傻笑]"]=R.drawable.wygemoji089
        emojiDrawables["[疑问]"]=R.drawable.wygemoji111
        emojiDrawables["[咒骂]"]=R.drawable.wygemoji116
        emojiDrawables["[生气]"]=R.drawable.wygemoji091
        emojiDrawables["[嘘]"]=R.drawable.wygemoji109
        emojiDrawables["[晕]"]=R.drawable.wygemoji113
        emojiDrawables["[再见]"]=R.drawable.wygemoji114
        emojiDrawables["[抠鼻]"]=R.drawable.wygemoji017
        emojiDrawables["[委屈]"]=R.drawable.wygemoji101
        emojiDrawables["[捂脸]"]=R.drawable.wygemoji033
        emojiDrawables["[破涕为笑]"]=R.drawable.wygemoji084
        emojiDrawables["[亲亲]"]=R.drawable.wygemoji085
        emojiDrawables["[喜欢]"]=R.drawable.wygemoji106
        emojiDrawables["[快哭了]"]=R.drawable.wygemoji018
        emojiDrawables["[生病]"]=R.drawable.wygemoji090
        emojiDrawables["[受伤]"]=R.drawable.wygemoji093
        emojiDrawables["[天使]"]=R.drawable.wygemoji097
        emojiDrawables["[惊恐]"]=R.drawable.wygemoji071
        emojiDrawables["[悲伤]"]=R.drawable.wygemoji048
        emojiDrawables["[无语]"]=R.drawable.wygemoji104
        emojiDrawables["[机智]"]=R.drawable.wygemoji069
        emojiDrawables["[奋斗]"]=R.drawable.wygemoji015
        emojiDrawables["[无聊]"]=R.drawable.wygemoji103
        emojiDrawables["[流汗]"]=R.drawable.wygemoji079
        emojiDrawables["[拜托]"]=R.drawable.wygemoji046
        emojiDrawables["[流鼻血]"]=R.drawable.wygemoji078
        // Latin-letter and digit tokens such as this one, [Get], [OK] and [100分] use the same
        // bracketed form and are matched case-sensitively as plain String keys.
        emojiDrawables["[666]"]=R.drawable.wygemoji013
        emojiDrawables["[坏笑]"]=R.drawable.wygemoji067
        emojiDrawables["[滑稽]"]=R.drawable.wygemoji066
        emojiDrawables["[耶]"]=R.drawable.wygemoji110
        emojiDrawables["[吃瓜]"]=R.drawable.wygemoji052
        emojiDrawables["[暗中观察]"]=R.drawable.wygemoji044
        emojiDrawables["[裂开]"]=R.drawable.wygemoji077
        emojiDrawables["[庆祝]"]=R.drawable.wygemoji086
        emojiDrawables["[流口水]"]=R.drawable.wygemoji080
        emojiDrawables["[抱抱]"]=R.drawable.wygemoji047
        emojiDrawables["[偷看]"]=R.drawable.wygemoji030
        emojiDrawables["[热]"]=R.drawable.wygemoji087
        emojiDrawables["[冷]"]=R.drawable.wygemoji076
        emojiDrawables["[瞌睡]"]=R.drawable.wygemoji125
        emojiDrawables["[飞吻]"]=R.drawable.wygemoji122
        emojiDrawables["[捂眼睛]"]=R.drawable.wygemoji131
        emojiDrawables["[灵感]"]=R.drawable.wygemoji126
        emojiDrawables["[Get]"]=R.drawable.wygemoji120
        emojiDrawables["[凄凉]"]=R.drawable.wygemoji127
        emojiDrawables["[对不起]"]=R.drawable.wygemoji121
        emojiDrawables["[敲打]"]=R.drawable.wygemoji129
        emojiDrawables["[狗头]"]=R.drawable.wygemoji061
        emojiDrawables["[拥抱]"]=R.drawable.wygemoji036
        emojiDrawables["[鞠躬]"]=R.drawable.wygemoji123
        emojiDrawables["[举手]"]=R.drawable.wygemoji124
        emojiDrawables["[抱拳]"]=R.drawable.wygemoji132
        emojiDrawables["[感谢]"]=R.drawable.wygemoji128
        emojiDrawables["[送花花]"]=R.drawable.wygemoji130
        emojiDrawables["[赞]"]=R.drawable.wygemoji115
        emojiDrawables["[OK]"]=R.drawable.wygemoji041
        emojiDrawables["[比心]"]=R.drawable.wygemoji049
        emojiDrawables["[鼓掌]"]=R.drawable.wygemoji062
        emojiDrawables["[握手]"]=R.drawable.wygemoji102
        emojiDrawables["[挥手]"]=R.drawable.wygemoji068
        emojiDrawables["[胜利]"]=R.drawable.wygemoji092
        emojiDrawables["[爱你]"]=R.drawable.wygemoji042
        emojiDrawables["[书写]"]=R.drawable.wygemoji094
        emojiDrawables["[加油]"]=R.drawable.wygemoji070
        emojiDrawables["[小丑]"]=R.drawable.wygemoji107
        emojiDrawables["[捂眼]"]=R.drawable.wygemoji105
        emojiDrawables["[便便]"]=R.drawable.wygemoji051
        emojiDrawables["[炸弹]"]=R.drawable.wygemoji040
        emojiDrawables["[礼物]"]=R.drawable.wygemoji019
        emojiDrawables["[蛋糕]"]=R.drawable.wygemoji005
        emojiDrawables["[玫瑰]"]=R.drawable.wygemoji020
        emojiDrawables["[凋谢]"]=R.drawable.wygemoji008
        emojiDrawables["[喝茶]"]=R.drawable.wygemoji011
        emojiDrawables["[咖啡]"]=R.drawable.wygemoji016
        emojiDrawables["[奶茶]"]=R.drawable.wygemoji021
        emojiDrawables["[啤酒]"]=R.drawable.wygemoji022
        emojiDrawables["[西瓜]"]=R.drawable.wygemoji034
        emojiDrawables["[鸡腿]"]=R.drawable.wygemoji014
        emojiDrawables["[水]"]=R.drawable.wygemoji028
        emojiDrawables["[嘴巴]"]=R.drawable.wygemoji119
        emojiDrawables["[爱心]"]=R.drawable.wygemoji002
        emojiDrawables["[心碎]"]=R.drawable.wygemoji108
        emojiDrawables["[汗]"]=R.drawable.wygemoji065
        emojiDrawables["[100分]"]=R.drawable.wygemoji001
        emojiDrawables["[气泡]"]=R.drawable.wygemoji023
        emojiDrawables["[幼苗]"]=R.drawable.wygemoji038
        emojiDrawables["[时间]"]=R.drawable.wygemoji026
        emojiDrawables["[太阳]"]=R.drawable.wygemoji029
        emojiDrawables["[晚安]"]=R.drawable.wygemoji031
        emojiDrawables["[早安]"]=R.drawable.wygemoji039
        emojiDrawables["[出差]"]=R.drawable.wygemoji004
        emojiDrawables["[地球]"]=R.drawable.wygemoji006
        emojiDrawables["[休假]"]=R.drawable.wygemoji035
        emojiDrawables["[邮件]"]=R.drawable.wygemoji037
        emojiDrawables["[公文包]"]=R.drawable.wygemoji010
        emojiDrawables["[手机]"]=R.drawable.wygemoji027
        emojiDrawables["[文档]"]=R.drawable.wygemoji032
        emojiDrawables["[废纸篓]"]=R.drawable.wygemoji009
        emojiDrawables["[猪]"]=R.drawable.wygemoji117
        emojiDrawables["[爆竹]"]=R.drawable.wygemoji003
        emojiDrawables["[红包]"]=R.drawable.wygemoji012
        emojiDrawables["[灯笼]"]=R.drawable.wygemoji007
        emojiDrawables["[气球]"]=R.drawable.wygemoji024
        emojiDrawables["[礼花]"]=R.drawable.wygemoji025

        // This is the only status entry, and it points at a mipmap rather than a drawable.
        // getAnyResId resolves it, but getEmojiResId returns -1 for it.
        statusDrawables["[请勿打扰]"]=R.mipmap.im_status_default

    }

    @JvmStatic
    fun getEmojiResId(name: String): Int {
        // This is an exact-key lookup: "[微笑]" gives the wygemoji100 ID, while "微笑" without
        // brackets, or any unknown token, gives -1. Callers must test for -1 before using the
        // value as a resource ID.
        return emojiDrawables[name] ?: -1
    }

    @JvmStatic
    fun getAnyResId(name: String): Int {
        // The emoji table is checked first, so a key in both tables resolves to its emoji. For
        // example, "[请勿打扰]" misses the emoji table and returns R.mipmap.im_status_default, and a
        // key in neither table returns -1.
        return emojiDrawables[name] ?: statusDrawables[name] ?: -1
    }
}
