/*
 * Holds search state for observers: search first sets loading, asks the repository singleton, then
 * replaces the state with success or error from the callback. Every call overwrites the same
 * LiveData, so observers see only the latest state.
 */
package com.velvenex.module.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.SearchResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class SearchViewModel: ViewModel() {

    var searchLiveData = MutableLiveData<Resource<SearchResponse>>()

    fun search(token: String, caracteres: String, esRadio: String?) {
        // Assigned through value rather than posted, which LiveData allows only on the main
        // thread.
        searchLiveData.value = Resource.loading()
        RestRepository.getInstance().searchMobile(token, caracteres, esRadio, object : RestApiCallback<SearchResponse> {
            override fun onSuccess(response: SearchResponse) {
                searchLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                searchLiveData.value = Resource.error(
                    AppException(if (!throwable.localizedMessage.isNullOrEmpty()) {
                        throwable.localizedMessage
                    } else {
                        throwable.toString()
                    }))
            }
        })
    }





}
