/*
 * A Robolectric shadow that makes every DexFile list the classes in the class path's folders, so
 * that ARouter.init can scan for its route tables on the host JVM.
 */
package com.renrilin.stepaward.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/**
 * The host has no dex files: a DexFile lists the classes of the class path's folders instead, so
 * that ARouter.init finds its route tables as it does on a device.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * No dex file is opened; the file name is ignored, so every DexFile gives the same listing.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new java.util.ArrayList<>();
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(""))) {
            // Only folder roots are walked; jar and other non-file URLs are skipped.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            try {
                Path root = new File(url.toURI()).toPath();
                try (Stream<Path> files = Files.walk(root)) {
                    // Turns each path relative to a root into a class name: com/a/B.class becomes
                    // com.a.B, and nested classes keep their $ part.
                    names.addAll(files.map(root::relativize).map(Path::toString)
                            .filter(name -> name.endsWith(".class"))
                            .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.'))
                            .collect(Collectors.toList()));
                }
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
