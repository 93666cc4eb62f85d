package result

/**
 * 代表执行成功的结果
 */
class SuccessResult<T>:BaseResult<T>(returnCode = 200)
