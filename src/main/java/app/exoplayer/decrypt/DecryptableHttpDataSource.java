/*
 * Wraps another data source and serves a logical stream that can differ from the bytes actually
 * fetched. On open (j) it reads the start of the physical file. If the first 12 bytes match a
 * fixed marker, it fetches a 32-byte key from the end of the file, XOR-decrypts the 128 bytes
 * after the marker into memory, and reopens the wrapped source just past them. read hands out the
 * decrypted header bytes first and then continues with wrapped-source bytes, while close and each
 * open reset the shared position and length fields. Files without the marker pass through
 * unchanged.
 */
package app.exoplayer.decrypt;

import app.media.a0_2;
import app.media.g_2;
import app.media.l_2;
import app.media.n_2;
import app.media.o_2;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DecryptableHttpDataSource extends g_2 implements a0_2 {

    /**
     * Every byte beyond the decrypted header comes from this source, which is opened up to three
     * times during one open of this class: once for the header, once for the key and once for the
     * content.
     */
    public final a0_2 baseDataSource;
    public byte[] headerData; // 存储解密后的前128字节
    public long headerBytesRemaining; // 解密头部剩余可读字节数
    public long totalPhysicalFileSize; // 整个物理文件（包括加密头和密钥）的总大小
    public long contentStartOffset; // 逻辑内容在原始流中的起始偏移量 (跳过加密头标识和头部数据后)
    public long totalLogicalContentLength; // 整个逻辑内容的总大小 (去除加密头标识和密钥后)
    /**
     * Starts at the requested position and advances in read. In the encrypted layout it doubles as
     * the index into headerData while it is below 128.
     */
    public long logicalPosition; // 当前读取到的逻辑位置
    /**
     * A value of -1 means the wrapped source reported an unknown length; read then never
     * decrements it, and 0 stops reads from the wrapped source.
     */
    public long baseBytesRemaining; // baseDataSource 剩余可读字节数
    public boolean encrypted; // 标记文件是否加密 (基于硬编码头)

    public DecryptableHttpDataSource(final a0_2 baseDataSource) {
        super(true);
        this.baseDataSource = baseDataSource;
    }

    /**
     * 从 DataSource 读取指定数量的字节，确保所有字节都被读取。
     *
     * @param dataSource DataSource 实例 (此处是 baseDataSource)
     * @param buffer 要填充数据的缓冲区
     * @param bufferLength 要读取的总字节数
     * @param originalDataSpec 原始 DataSpec，用于错误信息
     * @return 实际读取的字节数
     * @throws IOException 如果无法读取完整数据 (提前到达流末尾)
     */
    public static int readFully(final l_2 dataSource, final byte[] buffer, final int bufferLength, final o_2 originalDataSpec) throws IOException {
        // Loops because a single read may return fewer bytes than requested. The only successful
        // exit comes after exactly bufferLength bytes, so the return value always equals
        // bufferLength.
        int totalBytesRead = 0;
        while (totalBytesRead < bufferLength) {
            int bytesRead = dataSource.read(buffer, totalBytesRead, bufferLength - totalBytesRead);
            if (bytesRead == -1) {
                // 提前到达数据源流的末尾
                throw HttpDataSourceException.createForIOException(
                        new IOException("End of stream reached prematurely. Expected " + bufferLength + " bytes, but only read " + totalBytesRead),
                        originalDataSpec,
                        HttpDataSourceException.TYPE_READ); // 传递原始 DataSpec
            }
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    /**
     * 辅助方法：确保读取长度是非负值（-1 表示长度未知，保持不变）。
     */
    public static long sanitizeLength(final long length) {
        // -1 is the only negative value that survives: for example -5 becomes 0, while 300 and -1
        // come back unchanged.
        if (length < 0 && length != -1) {
            Log.w("DecryptableHttpDataS", "sanitizeLength: 无效读取长度 " + length + "，修正为 0");
            return 0;
        }
        return length;
    }


    @Override
    public final Map<String, List<String>> b() {
        // 这里使用 baseDataSource 的响应头
        return baseDataSource.b();
    }

    @Override
    public final void close() throws AssetDataSourceException, ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException {
        try {
            // The finally block clears all per-open state even when closing the wrapped source
            // throws, so a later read cannot serve stale header bytes.
            baseDataSource.close();
        } finally {
            headerData = null;
            headerBytesRemaining = 0;
            totalPhysicalFileSize = 0;
            contentStartOffset = 0;
            totalLogicalContentLength = 0;
            logicalPosition = 0;
            baseBytesRemaining = 0;
            encrypted = false;
        }
    }

    @Override
    public final long j(final o_2 originalDataSpec) throws HttpDataSourceException {
        Log.d("DecryptableHttpDataS","open: 播放地址："+originalDataSpec.a);

        // 检查 baseDataSource 是否已经打开。如果已经打开则关闭，以便重新打开。
        // 这对于重试或重新定位操作是必要的。
        try {
            // Errors here are logged and ignored because the wrapped source may not be open yet,
            // and the open below must still go ahead.
            baseDataSource.close();
        } catch (Exception e) {
            Log.w("DecryptableHttpDataS", "Error closing baseDataSource (may not have been open): " + e.getMessage());
        }


        // 重置内部状态，准备新的打开操作
        headerData = null;
        headerBytesRemaining = 0;
        totalPhysicalFileSize = 0;
        contentStartOffset = 0;
        totalLogicalContentLength = 0;
        // The requested start is kept as a logical position and is converted to a physical offset
        // only once the file layout is known.
        logicalPosition = originalDataSpec.e;
        baseBytesRemaining = 0;
        encrypted = false;

        // 加密文件结构：12 字节加密头标识 + 128 字节加密的头部数据 + 其余内容 + 末尾 32 字节密钥
        final String encryptedHeader = "TNAWsTEbzLbD";
        final long encryptedHeaderLength = 12;
        final long decryptedHeaderLength = 128;
        // With these sizes, a logical position L at or past 128 sits at physical offset L + 12,
        // and the logical length is the physical size minus 44.
        final int keyLength = 32;

        // 构建从物理文件开头读取的 DataSpec
        n_2 headerSpecBuilder = originalDataSpec.a();
        headerSpecBuilder.b = 0; // Start from the beginning of the *physical* file
        headerSpecBuilder.d = -1; // 长度未知
        headerSpecBuilder.h = originalDataSpec.g;
        headerSpecBuilder.c = originalDataSpec.h;
        headerSpecBuilder.e = originalDataSpec.a;
        headerSpecBuilder.a = 1; // HTTP GET
        // This first open reads from physical offset 0 with unknown length, whatever position was
        // requested, because the marker and header must be inspected before any seek.
        o_2 headerDataSpec = headerSpecBuilder.d();

        try {
            // 调用 baseDataSource.j
            long resolvedPhysicalLength = baseDataSource.j(headerDataSpec);
            totalPhysicalFileSize = resolvedPhysicalLength;

            // When the wrapped source reports -1, the Content-Length response header is used
            // instead; without a known size, the key at the end of the file cannot be located.
            if (totalPhysicalFileSize == -1) {
                List<String> contentLengthValues = baseDataSource.b().get("Content-Length");
                if (contentLengthValues != null && !contentLengthValues.isEmpty()) {
                    try {
                        totalPhysicalFileSize = Long.parseLong(contentLengthValues.get(0));
                    } catch (NumberFormatException e) {
                        baseDataSource.close(); // <--- Close on Content-Length parsing failure
                        throw new HttpDataSourceException(
                                "Invalid Content-Length header: " + contentLengthValues.get(0),
                                originalDataSpec,
                                1,
                                HttpDataSourceException.TYPE_OPEN);
                    }
                } else {
                    baseDataSource.close(); // <--- Close on missing Content-Length
                    throw new HttpDataSourceException(
                            "Content length not available for decryption. Uri: " + originalDataSpec.a,
                            originalDataSpec,
                            1,
                            HttpDataSourceException.TYPE_OPEN);
                }
            }

            // A zero-length resource is reported as an empty stream rather than as an error.
            if (totalPhysicalFileSize <= 0) {
                Log.w("DecryptableHttpDataS", "Resolved total physical file size is zero or negative: " + totalPhysicalFileSize + ". Returning 0 length.");
                baseDataSource.close();
                return 0;
            }

            Log.d("DecryptableHttpDataS","文件总物理大小："+totalPhysicalFileSize);
            // 读取加密头标识及其后 128 字节的加密数据
            long bytesToReadForHeader = encryptedHeaderLength + decryptedHeaderLength;
            // Caps the header read at the file size, so a file shorter than 140 bytes is read
            // whole and readFully does not run past its end.
            long actualHeaderBytesRead = Math.min(bytesToReadForHeader, totalPhysicalFileSize);
            int bytesToReadFint = (int) actualHeaderBytesRead;
            byte[] rawHeaderBytes = new byte[bytesToReadFint];
            int actuallyReadHeader = readFully(baseDataSource, rawHeaderBytes, bytesToReadFint, originalDataSpec);

            // 判断是否为加密文件 (基于硬编码加密头)
            // 同时检查是否真的读取到了完整的加密头长度
            if (actuallyReadHeader >= encryptedHeaderLength) {
                // The marker bytes are turned into a String with the platform default charset
                // before the comparison.
                String headerStr = new String(Arrays.copyOfRange(rawHeaderBytes, 0, (int) encryptedHeaderLength));
                encrypted = headerStr.equals(encryptedHeader);
            } else {
                // 不足以包含完整头部，肯定不是加密文件，或者文件损坏。
                encrypted = false; // 直接设置为非加密，让 else 分支处理
            }

            Log.d("DecryptableHttpDataS","isEncrypted: "+encrypted);

            if (encrypted) {

                // For a 1000-byte file, the key occupies physical bytes 968 to 999.
                long readKeyPosition = totalPhysicalFileSize - keyLength;

                // 确保密钥读取位置不与头部重叠或在头部之前
                if (readKeyPosition < actualHeaderBytesRead) { // 密钥起始位置必须在头部之后
                    baseDataSource.close();
                    throw new HttpDataSourceException(
                            "Key position (" + readKeyPosition + ") is invalid or overlaps with header data. " +
                                    "totalPhysicalFileSize: " + totalPhysicalFileSize + ", keyLength: " + keyLength,
                            originalDataSpec,
                            1,
                            HttpDataSourceException.TYPE_OPEN);
                }

                // 为获取密钥构建新的 DataSpec
                n_2 keySpecBuilder = originalDataSpec.a();
                keySpecBuilder.b = readKeyPosition;
                keySpecBuilder.d = keyLength;
                keySpecBuilder.h = originalDataSpec.g;
                keySpecBuilder.c = originalDataSpec.h;
                keySpecBuilder.e = originalDataSpec.a;
                keySpecBuilder.a = 1; // 确保是 GET 请求
                o_2 keyDataSpec = keySpecBuilder.d();

                // 临时关闭 baseDataSource 才能重新打开以读取密钥。
                baseDataSource.close();
                // 重新打开并读取密钥
                baseDataSource.j(keyDataSpec);

                byte[] keyBytes = new byte[keyLength];
                // The key read reports errors against the caller's original spec, so a short read
                // surfaces as a failure of the caller's request.
                readFully(baseDataSource, keyBytes, keyLength, originalDataSpec);
                baseDataSource.close();

                Log.d("DecryptableHttpDataS","获取到的密钥长度："+ keyBytes.length);

                // 取出加密头标识之后的加密数据，解密后存储到 headerData
                headerData = Arrays.copyOfRange(rawHeaderBytes, (int) encryptedHeaderLength, actuallyReadHeader);

                Log.d("DecryptableHttpDataS","原始前128字节（加密）："+Arrays.toString(headerData));

                if (headerData != null && keyBytes != null && keyBytes.length > 0) {
                    for (int i = 0; i < headerData.length; i++) {
                        // The key repeats every 32 bytes: header byte 40 is XORed with key byte 8,
                        // and byte 100 with key byte 4.
                        headerData[i] = (byte) (headerData[i] ^ keyBytes[i % keyBytes.length]);
                    }
                }

                Log.d("DecryptableHttpDataS","解密后前128字节（解密）："+Arrays.toString(headerData));

                // The decrypted header bytes stand in for physical bytes 12 to 139, so
                // wrapped-source content resumes at physical offset 140.
                contentStartOffset = encryptedHeaderLength + decryptedHeaderLength;
                // Only the marker and the key are dropped from the length: a 1000-byte file yields
                // 956 logical bytes, 128 from headerData plus 828 from physical 140 to 967.
                totalLogicalContentLength = totalPhysicalFileSize - encryptedHeaderLength - keyLength;
            } else {
                // 不是加密文件，头部数据可视为空，内容从头开始。总逻辑长度即总物理长度。
                headerData = null;
                contentStartOffset = 0;
                totalLogicalContentLength = totalPhysicalFileSize;
            }

            if (totalLogicalContentLength < 0) {
                totalLogicalContentLength = 0;
                Log.w("DecryptableHttpDataS", "totalLogicalContentLength was negative, adjusted to 0.");
            }

            if (logicalPosition < 0) {
                logicalPosition = 0;
                Log.w("DecryptableHttpDataS", "Original DataSpec position was negative, adjusting to 0.");
            }

            // 现在，为定位到请求的逻辑位置重新打开 DataSpec
            long targetPhysicalPosition;
            long remainingDataToRead;

            long requestedLength = originalDataSpec.f; // 原始请求的长度

            if (encrypted) {
                // Example: logical position 100 leaves 28 header bytes to serve from memory, after
                // which the wrapped source continues at physical 140.
                if (logicalPosition < decryptedHeaderLength) {
                    headerBytesRemaining = decryptedHeaderLength - logicalPosition;
                    if (headerBytesRemaining < 0) headerBytesRemaining = 0;
                    // 头部数据读完后，底层数据从头部之后的第一个字节继续
                    targetPhysicalPosition = contentStartOffset;
                    remainingDataToRead = 0;
                    Log.d("DecryptableHttpDataS", String.format("逻辑位置在加密头部内。baseDataSource 将以 0 长度打开。物理位置：%d", targetPhysicalPosition));
                } else {
                    headerBytesRemaining = 0;
                    // Past the header, each logical byte sits 12 bytes later physically, so
                    // logical 500 maps to physical 512.
                    targetPhysicalPosition = contentStartOffset + (logicalPosition - decryptedHeaderLength);
                    long remainingPhysicalDataFromBase = totalPhysicalFileSize - targetPhysicalPosition;
                    if (remainingPhysicalDataFromBase < 0) remainingPhysicalDataFromBase = 0;

                    if (requestedLength != -1) {
                        remainingDataToRead = Math.min(requestedLength, remainingPhysicalDataFromBase);
                    } else {
                        remainingDataToRead = remainingPhysicalDataFromBase;
                    }
                    Log.d("DecryptableHttpDataS", String.format("逻辑位置在加密头部外。从 baseDataSource 读取，物理位置：%d，读取长度：%d", targetPhysicalPosition, sanitizeLength(remainingDataToRead)));
                }
            } else {
                headerBytesRemaining = 0;
                // Without the marker, logical and physical offsets are identical.
                targetPhysicalPosition = logicalPosition;
                long remainingPhysicalDataFromBase = totalPhysicalFileSize - targetPhysicalPosition;
                if (remainingPhysicalDataFromBase < 0) remainingPhysicalDataFromBase = 0;

                if (requestedLength != -1) {
                    remainingDataToRead = Math.min(requestedLength, remainingPhysicalDataFromBase);
                } else {
                    remainingDataToRead = remainingPhysicalDataFromBase;
                }
                Log.d("DecryptableHttpDataS", String.format("非加密文件。直接从 baseDataSource 读取，物理位置：%d，读取长度：%d", targetPhysicalPosition, sanitizeLength(remainingDataToRead)));
            }

            Log.d("DecryptableHttpDataS", String.format("DEBUG DataSpec Build: Uri=%s, physicalPosition=%d, readLength=%d, totalPhysicalFileSize=%d, originalDataSpecLength=%d, originalDataSpecKey=%s, originalDataSpecFlags=%d",
                    originalDataSpec.a,
                    targetPhysicalPosition,
                    sanitizeLength(remainingDataToRead),
                    totalPhysicalFileSize,
                    originalDataSpec.f,
                    originalDataSpec.g,
                    originalDataSpec.h));

            n_2 currentSpecBuilder = originalDataSpec.a();
            currentSpecBuilder.b = targetPhysicalPosition;
            // The wrapped source is opened from the target offset to the end of the content,
            // excluding the key when encrypted. For the 1000-byte file at logical 500, that is 968
            // minus 512, or 456 bytes, whatever length the caller asked for.
            currentSpecBuilder.d = (encrypted ? totalPhysicalFileSize - keyLength : totalPhysicalFileSize) - targetPhysicalPosition;
            currentSpecBuilder.h = originalDataSpec.g;
            currentSpecBuilder.c = originalDataSpec.h;
            currentSpecBuilder.e = originalDataSpec.a;
            currentSpecBuilder.a = 1; // HTTP GET
            o_2 currentDataSpec = currentSpecBuilder.d();

            // The reported length is kept so that read knows when the wrapped source is exhausted;
            // -1 here leaves reads unbounded until the source itself ends.
            baseBytesRemaining = baseDataSource.j(currentDataSpec);

            long finalLogicalLength;
            if (requestedLength == -1) {
                finalLogicalLength = totalLogicalContentLength - logicalPosition;
            } else {
                // The length returned to the caller counts logical bytes: for logical 100 in the
                // 1000-byte file it is 956 minus 100, or 856, which matches 28 header bytes plus
                // 828 wrapped bytes.
                finalLogicalLength = Math.min(requestedLength, totalLogicalContentLength - logicalPosition);
            }
            if (finalLogicalLength < 0) {
                Log.w("DecryptableHttpDataS", "Adjusted finalLogicalLength to 0 because it was negative.");
                finalLogicalLength = 0;
            }

            Log.d("DecryptableHttpDataS", "open: 返回逻辑长度: " + finalLogicalLength);
            return finalLogicalLength;

        } catch (IOException e) {
            // HttpDataSourceException is an IOException, so the exceptions thrown above inside the
            // try also reach this handler. It closes the wrapped source again and wraps the error
            // as an open failure.
            try {
                baseDataSource.close();
            } catch (IOException closeException) {
                Log.e("DecryptableHttpDataS", "Error closing baseDataSource after open exception: " + closeException.getMessage());
            }
            throw new HttpDataSourceException(e, originalDataSpec, 1, HttpDataSourceException.TYPE_OPEN);
        }
    }


    @Override
    public final int read(final byte[] buffer, int offset, int length) throws IOException {
        int totalBytesRead = 0;
        // A zero-length request returns 0 rather than -1, so it is never mistaken for the end of
        // the stream.
        if (length == 0) {
            return 0;
        }

        // 1. 从解密头部数据中读取
        if (headerData != null && headerBytesRemaining > 0) {
            int bytesToCopy = (int) Math.min(length, headerBytesRemaining);

            // logicalPosition serves as the index into headerData here, which holds only while it
            // is below 128. If the bounds check fails, the header phase is dropped instead of
            // copying out of range.
            if (logicalPosition >= 0 && logicalPosition < headerData.length && logicalPosition + bytesToCopy <= headerData.length) {
                System.arraycopy(headerData, (int) logicalPosition, buffer, offset, bytesToCopy);
                totalBytesRead += bytesToCopy;
                headerBytesRemaining -= bytesToCopy;
                logicalPosition += bytesToCopy;
                Log.d("DecryptableHttpDataS", String.format("read: 从解密头部数据中读取 %d 字节", bytesToCopy));
                if (totalBytesRead == length) {
                    return totalBytesRead;
                }
                // Example: with 28 header bytes left and a 50-byte request, 28 bytes are copied,
                // offset moves by 28, and the remaining 22 bytes are requested from the wrapped
                // source in the same call.
                offset += totalBytesRead;
                length -= totalBytesRead;
            } else {
                // 计算头部数据读取时的逻辑错误
                Log.w("DecryptableHttpDataS", String.format("Attempted to read beyond decryptedHeaderData boundaries. headerDataIndex: %d, bytesToCopy: %d, headerDataLength: %d. Resetting bytesRemainingInHeader.",
                        logicalPosition, bytesToCopy, headerData != null ? headerData.length : -1));
                headerBytesRemaining = 0;
            }
        }

        // 2. 从 baseDataSource (加密的后续内容) 读取
        if (length > 0 && baseBytesRemaining != 0) {
            // The wrapped source is read at most once per call, so the call may return fewer bytes
            // than requested.
            int bytesReadFromBase = baseDataSource.read(buffer, offset, length);
            if (bytesReadFromBase == -1) {
                // If header bytes were already copied, they are returned now, and the next call
                // reports end of stream because both remaining counts are 0.
                totalBytesRead = (totalBytesRead == 0) ? -1 : totalBytesRead;
                baseBytesRemaining = 0;
                return totalBytesRead;
            }
            totalBytesRead += bytesReadFromBase;
            logicalPosition += bytesReadFromBase;
            if (baseBytesRemaining != -1) {
                baseBytesRemaining -= bytesReadFromBase;
            }
            Log.d("DecryptableHttpDataS", String.format("read: 从基础数据源读取 %d 字节，底层剩余：%d", bytesReadFromBase, baseBytesRemaining));
        }

        // Returns -1 when neither phase produced bytes, for example once the header is used up and
        // baseBytesRemaining has reached 0.
        return (totalBytesRead == 0) ? -1 : totalBytesRead;
    }

    @Override
    public final Uri y() {
        // 返回 baseDataSource 的 URI
        return baseDataSource.y();
    }
}
