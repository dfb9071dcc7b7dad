/*
 * Checks that the DNS record structs reject a missing required field with a message naming it, and
 * that their JSON keeps the kernel's field names. The targetIp value goes out under the key
 * targetIP, and ttl appears only when set.
 */
package qualerel.aws.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class RecordPropsTest {
    @Test
    void recordStructsKeepTheirWireForm() {
        // Each builder names the first required field that is missing, for example targetIp when
        // only name is given.
        assertEquals("targetIp is required",
            assertThrows(NullPointerException.class, () -> ARecordProps.builder().name("www").build()).getMessage());
        assertEquals("name is required",
            assertThrows(NullPointerException.class, () -> AaaaRecordProps.builder().targetIp("::1").build()).getMessage());
        assertEquals("target is required",
            assertThrows(NullPointerException.class, () -> CNameRecordProps.builder().name("www").build()).getMessage());

        JsonNode a = ((JsonNode) ARecordProps.builder().name("www").targetIp("192.0.2.1").build().$jsii$toJson()).get("$jsii.struct");
        assertEquals("@qualerel/aws-runtime.ARecordProps", a.get("fqn").asText());
        // The Java name targetIp is written under the key targetIP.
        assertEquals("192.0.2.1", a.get("data").get("targetIP").asText());
        // ttl was not set, so it is absent from the data rather than null.
        assertFalse(a.get("data").has("ttl"));

        JsonNode aaaa = ((JsonNode) AaaaRecordProps.builder().name("www").targetIp("2001:db8::1").ttl(60).build().$jsii$toJson()).get("$jsii.struct");
        assertEquals("@qualerel/aws-runtime.AaaaRecordProps", aaaa.get("fqn").asText());
        assertEquals("2001:db8::1", aaaa.get("data").get("targetIP").asText());
        // Once set, ttl 60 is written as a number.
        assertEquals(60, aaaa.get("data").get("ttl").asInt());
    }
}
