/*
 * Error result that copies its code and message into the base fields.
 */
package result

data class ErrorResult<T>(val errCode:Int, val errMsg:String?):BaseResult<T>(
    returnCode = errCode,
    returnMsg = errMsg)
{
    /**
     * Prints only errCode and errMsg and leaves out data.
     */
    override fun toString():String = "ERROR(errCode=" + errCode + ", errMsg=" + errMsg + ")"
}
