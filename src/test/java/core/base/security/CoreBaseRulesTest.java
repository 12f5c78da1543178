package core.base.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import core.base.security.des3.Base64;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class CoreBaseRulesTest {

    @Test
    public void base64RoundTripsAndPads() {
        byte[] raw = "mdd:1".getBytes(StandardCharsets.UTF_8);
        String text = Base64.encode(raw);
        assertEquals("bWRkOjE=", text);
        assertArrayEquals(raw, Base64.decode(text));
    }
}
