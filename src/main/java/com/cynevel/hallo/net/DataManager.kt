/*
 * Hands callers the shared RemoteRepository from RemoteRepository.getInstance().
 */
package com.cynevel.hallo.net

class DataManager {

    companion object {
        @JvmStatic
        fun getDataManager(): RemoteRepository {
            return RemoteRepository.getInstance()
        }
    }
}
