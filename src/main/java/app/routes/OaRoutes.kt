/*
 * Builds ARouter Postcards for the OA screens. Each nested object wraps one route path and, where
 * a screen needs input, attaches string extras under fixed keys. Callers receive the Postcard and
 * start navigation themselves; no state is held here.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class OaRoutes{
    object AttendanceTrack{
        /**
         * 考勤轨迹
         */
        fun build(): Postcard{
            return ARouter.getInstance().build("/oa/attendanceTrackActivity")
        }
    }
    object EmployeeTrajectory{/**
     * 员工轨迹
     */
        fun build(): Postcard{
            return ARouter.getInstance().build("/oa/employeeTrajectory")
        }
        fun buildWithDept(deptId:String,deptCode:String): Postcard{
            // Uses the same path as build() and adds deptId and deptCode. The target screen reads
            // them by these exact keys, so renaming a key breaks the hand-off.
            return ARouter.getInstance().build("/oa/employeeTrajectory").withString("deptId",deptId).withString("deptCode",deptCode)
        }
    }
    object EmployeeSearch{
        fun build():Postcard{
            return ARouter.getInstance().build("/oa/employeeSearchActivity")
        }
    }

    object EmployeeTrack{
        fun buildWithName(employeeId: String,name: String,postName: String):Postcard{
            return  ARouter.getInstance().build("/oa/employeeTrackActivity").withString("employeeId",employeeId).withString("name",name).withString("postName",postName)
        }
        /**
         * Sends only employeeId, so the name and postName extras from buildWithName are absent.
         */
        fun build(employeeId: String):Postcard{
            return  ARouter.getInstance().build("/oa/employeeTrackActivity").withString("employeeId",employeeId)
        }
    }
    object ClockInTrajectory{
        /**
         * The nullable changeTab is passed to withString without a check.
         */
        fun build(changeTab:String?):Postcard {
            return ARouter.getInstance().build("/oa/clockInTrajectory")
                    .withString("changeTab",changeTab)
        }
    }
    object ClockIn{
        fun build():Postcard {
            return ARouter.getInstance().build("/oa/clockIn")
        }
    }
    object SignIn{
        /**
         *  签到
         */
        fun build(businessId: String?,businessType: String?,businessName:String?,distanceStr:String?): Postcard {
            // All four arguments may be null and are forwarded as given, each under its own key.
            return ARouter.getInstance().build("/oa/SignInActivity")
                    .withString("businessId", businessId)
                    .withString("businessType",businessType)
                    .withString("businessName",businessName)
                    .withString("distanceStr",distanceStr)
        }
    }
}
