/*
 * Resolves a resource name to a classpath URL; names without a leading slash resolve against this
 * package.
 */
package io.Jerry.FireItem.Window.Resourse;

import java.io.IOException;
import java.net.URL;

public class Resource {
    public static URL get(String URL) throws IOException {
        return Resource.class.getResource(URL);
    }
}
