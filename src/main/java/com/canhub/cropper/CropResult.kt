/*
 * Holds the outcome of a crop: the original and cropped image, each as a bitmap or a URI, any
 * error, and the crop geometry (points, rectangles, rotation, sample size). getBitmap returns the
 * cropped bitmap held in memory, or decodes one from uriContent when none is held. getUriFilePath
 * turns uriContent into a file system path. For a file URI it returns the path directly; for any
 * other URI it copies the content into the app cache directory. isSuccessful is true exactly when
 * error is null.
 */
package com.canhub.cropper

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CropResult internal constructor(
  val originalBitmap: Bitmap?,
  val originalUri: Uri?,
  val bitmap: Bitmap?,
  val uriContent: Uri?,
  val error: Exception?,
  val cropPoints: FloatArray,
  val cropRect: Rect?,
  val wholeImageRect: Rect?,
  val rotation: Int,
  val sampleSize: Int
) {
  /**
   * Decodes with ImageDecoder on API 28 and above and with MediaStore below that. Any exception,
   * including the one from uriContent!! when uriContent is null, makes this return null.
   */
  fun getBitmap(context: Context): Bitmap? {
    if (bitmap != null) return bitmap
    return try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(
        ImageDecoder.createSource(context.contentResolver, uriContent!!))
      } else {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(context.contentResolver, uriContent)
      }
    } catch (e: Exception) {
      null
    }
  }
  val isSuccessful: Boolean
    get() = error == null

  @Throws(IOException::class)
  fun getUriFilePath(context: Context, withTimeStamp: Boolean = false): String? =
    if (uriContent == null) {
      null
    } else if (uriContent.scheme == ContentResolver.SCHEME_FILE) {
      // A file URI already names a path on disk, so nothing is copied.
      uriContent.path!!
    } else {
      // The timestamp has the form yyyyMMdd_HHmmss and goes into the file name only when
      // withTimeStamp is true.
      val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

      // For content URIs the extension comes from the resolver's MIME type, so image/png gives
      // png. Otherwise it comes from the path. An unknown type gives an empty string, and the file
      // name then ends with a bare dot.
      val extension = if (uriContent.scheme == ContentResolver.SCHEME_CONTENT) {
        val mimeType: String? =
          context.contentResolver.getType(uriContent)
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
      } else {
        uriContent.path?.let { File(it) }?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(it).toString()) } ?: ""
      }

      // Without a timestamp the name is always temp_file_.ext. A later call with the same
      // extension writes to the same cache file.
      val file = File(
      context.cacheDir,
      "temp_file_${if (withTimeStamp) timeStamp else ""}.$extension"
      )
      file.createNewFile()
      var fos: FileOutputStream? = null
      var tmpContentStream: InputStream? = null
      try {
        fos = FileOutputStream(file)
        tmpContentStream = context.contentResolver.openInputStream(uriContent)

        tmpContentStream?.let {
          // Copies in 8192-byte chunks and stops when read returns -1 at end of stream.
          val buf = ByteArray(8192)
          var len = it.read(buf)
          while (len > 0) {
            fos.write(buf, 0, len)
            len = it.read(buf)
          }
        }
        fos.flush()
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // Both streams are closed here whether or not the copy succeeded.
        tmpContentStream?.close()
        fos?.close()
      }
      file.path
    }
}
