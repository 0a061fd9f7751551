/*
 * Serializes any request value to a JSON string with fastjson and wraps it as an OkHttp request
 * body tagged as UTF-8 JSON. The media type is parsed once per converter instance.
 */
package app.net.json

import com.alibaba.fastjson.JSON

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Converter

class JsonRequestBodyConverter<T> : Converter<T, RequestBody> {
    val mediaType: MediaType = "application/json; charset=UTF-8".toMediaType()

    override fun convert(value: T): RequestBody {
        val jsonStr = JSON.toJSONString(value)
        return jsonStr.toRequestBody(mediaType)
    }
}
