package com.quavano.im.chat.api

import com.quavano.im.R
import com.quavano.model.im.resp.ChatRecordTabResp
import com.quavano.model.im.resp.RecordSearchEnum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection builds and emits one new list. The list is never null, even though the type
 * allows it.
 */
fun recordTabFlow(isGroup: Boolean): Flow<ArrayList<ChatRecordTabResp>?> = flow {
    emit(
        ArrayList<ChatRecordTabResp>()
            .also {
                // Group chats get five tabs: the three shared ones plus member and robot search.
                // Member and robot never appear for non-group chats.
                if (isGroup) {
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.MEMBER,
                            "群成员",
                            R.mipmap.im_record_member
                        )
                    )
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.MEDIA,
                            "图片/视频",
                            R.mipmap.im_record_img
                        )
                    )
                    // In groups, link comes before file. Non-group chats use the reverse order.
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.LINK,
                            "链接",
                            R.mipmap.im_record_link
                        )
                    )
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.FILE,
                            "文件",
                            R.mipmap.im_record_file
                        )
                    )
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.ROBOT,
                            "机器人",
                            R.mipmap.im_record_robot
                        )
                    )
                } else {
                    // Non-group chats get three tabs, in the order media, file, link.
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.MEDIA,
                            "图片/视频",
                            R.mipmap.im_record_img
                        )
                    )
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.FILE,
                            "文件",
                            R.mipmap.im_record_file
                        )
                    )
                    it.add(
                        ChatRecordTabResp(
                            RecordSearchEnum.LINK,
                            "链接",
                            R.mipmap.im_record_link
                        )
                    )
                }
            }
    )
}
