// Stand-in for the reconciliation file server client: stores each upload in the directory file-server.dir.
package com.welvitor.zsmart.nros.base.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileServerClient {

    @Value("${file-server.dir:files}")
    private String dir;

    public Path upload(String fileName, byte[] content) {
        try {
            Path path = Files.createDirectories(Paths.get(dir)).resolve(fileName);
            return Files.write(path, content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
