package result

/**
 * 代表等待状态的结果
 */
class PendingResult<T>:BaseResult<T>()
