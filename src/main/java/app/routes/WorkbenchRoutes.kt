/*
 * Builds ARouter Postcards for the workbench screens. Each nested object maps to one fixed route
 * path with no extras.
 */
package app.routes

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class WorkbenchRoutes {

    object WorkBenchApply {
        fun build(): Postcard {
            return ARouter.getInstance().build("/workbenches/WorkBenchApplyActivity")
        }
    }

    object WorkBenchCommon {
        fun build(): Postcard {
            return ARouter.getInstance().build("/workbenches/WorkBenchCommonActivity")
        }
    }

    object WorkBenchCommonEdit {
        fun build(): Postcard {
            return ARouter.getInstance().build("/workbenches/WorkBenchCommonEditActivity")
        }
    }

    object WaitToDo {
        fun build(): Postcard {
            // Route strings must match the target's registered path exactly, including case.
            return ARouter.getInstance().build("/workbenches/waitToDo")
        }
    }



}
