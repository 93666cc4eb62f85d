package result

/**
 * 代表空结果
 */
class EmptyResult<T>:BaseResult<T>()
