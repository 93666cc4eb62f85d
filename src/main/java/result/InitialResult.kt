package result

/**
 * 代表初始状态的结果
 */
class InitialResult<T>:BaseResult<T>()
