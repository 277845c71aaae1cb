/*
 * Checks FileUpload, which parses a multipart/form-data request into files and form parameters and
 * keeps them on the instance for later getter calls. The post helper builds such a body by hand,
 * with the boundary XyZ, inside a Spring mock request. getFileCount returns the number of files
 * read, or -1 when the body is over the size limit. getFile returns a file's bytes and throws
 * IOException when the body is over the limit.
 */
package com.quaderia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class FileUploadTest {

    /** a multipart/form-data POST of name=value pairs and {field, file name, content type, content} files */
    private static MockHttpServletRequest post(String[] params, String[]... files) {
        StringBuilder body = new StringBuilder();
        // params is read as name and value pairs, so its length must be even.
        for (int i = 0; i < params.length; i += 2)
            body.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(params[i])
                .append("\"\r\n\r\n").append(params[i + 1]).append("\r\n");
        for (String[] f : files)
            body.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(f[0])
                .append("\"; filename=\"").append(f[1]).append("\"\r\nContent-Type: ").append(f[2])
                .append("\r\n\r\n").append(f[3]).append("\r\n");
        body.append("--XyZ--\r\n");
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload");
        request.setContentType("multipart/form-data; boundary=XyZ");
        // The text is all ASCII, so the content length equals the character count whatever the
        // platform charset.
        request.setContent(body.toString().getBytes());
        return request;
    }

    @Test
    public void filesAndParametersOfAnUploadAreRead() throws Exception {
        String[] params = { "candidateid", "42", "note", "two files" };
        String[] resume = { "resume", "C:\\docs\\jsmith.txt", "text/plain", "John Smith, Java" };
        String[] photo = { "photo", "me.png", "image/png", "PNG data" };
        // A file field with an empty file name counts as no file, so it is skipped and photo takes
        // index 1.
        String[] none = { "cover", "", "application/octet-stream", "" };

        FileUpload upload = new FileUpload();
        // Three file fields are posted but only two are counted.
        assertEquals(2, upload.getFileCount(post(params, resume, none, photo), 10000));
        // Only the last segment of the Windows path is kept as the name.
        assertEquals("jsmith.txt", upload.getSingleFileName(0));
        assertEquals("text/plain", upload.getSingleFileContentType(0));
        assertArrayEquals("John Smith, Java".getBytes(), upload.getSingleFile(0));
        assertEquals("me.png", upload.getSingleFileName(1));
        assertEquals("image/png", upload.getSingleFileContentType(1));
        assertEquals("42", upload.getParam("candidateid"));
        assertEquals("two files", upload.getParam("note"));

        // A new instance starts with nothing parsed.
        upload = new FileUpload();
        assertArrayEquals("John Smith, Java".getBytes(), upload.getFile(post(params, resume), 10000));
        assertEquals("jsmith.txt", upload.getFileName());
        assertEquals("text/plain", upload.getContentType());
        assertEquals("42", upload.getParam("candidateid"));
    }

    @Test
    public void aPostOverTheSizeLimitCountsMinusOne() throws Exception {
        MockHttpServletRequest request = post(new String[0], new String[] { "resume", "r.txt", "text/plain", "0123456789" });
        // The limit is one byte short of the body, the smallest overrun that is refused.
        assertEquals(-1, new FileUpload().getFileCount(request, request.getContentLength() - 1));
        try {
            new FileUpload().getFile(request, request.getContentLength() - 1);
            fail("read");
        } catch (IOException e) {
            // expected: no placeholder byte passes for the file
        }
    }
}
