/*
 * Supplies Retrofit converters for every call: request bodies of any declared type go to a new
 * JsonRequestBodyConverter, and response bodies to an ActionCallback built from the declared type.
 */
package app.net.json

import app.core.ActionCallback

import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class JsonConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return JsonRequestBodyConverter<Any?>()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A non-null converter is returned for every type, so Retrofit never consults a factory
        // registered after this one.
        return ActionCallback(type)
    }
}
