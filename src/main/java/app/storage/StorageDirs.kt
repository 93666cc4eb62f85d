/*
 * Holds relative folder paths, each a standard public directory name followed by a demo subfolder
 * and a trailing slash, used as MediaStore relative paths.
 */
package app.storage

import android.os.Environment

class StorageDirs {
    companion object {
        //下载根目录
        private val downloadDir: String = Environment.DIRECTORY_DOWNLOADS + "/demo/"

        // 公共图库根目录
        private val picturesDir: String =
            Environment.DIRECTORY_PICTURES + "/demo/"

        //  公共视频根目录
        private val moviesDir: String = Environment.DIRECTORY_MOVIES + "/demo/"

        fun getDownloadDir():String{
            return downloadDir
        }

        fun getMoviesDir():String{
            return moviesDir
        }

        fun getPicturesDir():String{
            return picturesDir
        }
    }

}
