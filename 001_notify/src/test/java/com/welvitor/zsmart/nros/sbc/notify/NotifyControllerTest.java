/*
 * Integration tests that drive the notification endpoints through MockMvc against an in-memory H2
 * database in MySQL mode. They check newest-first ordering, the three-item limit, read marking and
 * paging.
 */
package com.welvitor.zsmart.nros.sbc.notify;

import static org.junit.Assert.assertEquals;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:notify;MODE=MySQL")
@AutoConfigureMockMvc
public class NotifyControllerTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Sends a GET when json is null, otherwise a POST with that JSON body. Returns the JsonPath
     * result as a string, so $.data[*].title yields the text of a JSON array.
     */
    private String read(String path, String json, String jsonPath) throws Exception {
        return String.valueOf((Object) JsonPath.read(mvc.perform(json == null ? MockMvcRequestBuilders.get(path)
                : MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(), jsonPath));
    }

    private void insert(long userId, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Each insert must report one affected row; titles run from t1 up to count.
            assertEquals("1", read("/notify", "{\"userId\":" + userId + ",\"title\":\"t" + i + "\"}", "$.data"));
        }
    }

    @Test
    public void unreadNewestFirst() throws Exception {
        insert(2, 4);
        assertEquals("[\"t4\",\"t3\",\"t2\",\"t1\"]", read("/notify/2/unread", null, "$.data[*].title"));
        // Latest-unread drops the oldest row, t1, and keeps three.
        assertEquals("[\"t4\",\"t3\",\"t2\"]", read("/notify/2/latest-unread", null, "$.data[*].title"));
    }

    @Test
    public void readAndPage() throws Exception {
        insert(3, 3);
        // Index 2 of the newest-first list of three is the first row inserted, t1.
        String code = read("/notify/3/unread", null, "$.data[2].notifyCode");
        // User 4 does not own this code, so no row is updated.
        assertEquals("0", read("/notify/4/" + code + "/read", "", "$.data"));
        assertEquals("1", read("/notify/3/" + code + "/read", "", "$.data"));
        assertEquals("2", read("/notify/3/unread", null, "$.data.length()"));
        // Page 2 of size 2 over three rows holds one row, the oldest, which is the one just read;
        // the total still counts all three rows.
        assertEquals("3", read("/notify/3/page", "{\"pageNo\":2,\"pageSize\":2}", "$.total"));
        assertEquals("[true]", read("/notify/3/page", "{\"pageNo\":2,\"pageSize\":2}", "$.data[*].readFlag"));
    }
}
