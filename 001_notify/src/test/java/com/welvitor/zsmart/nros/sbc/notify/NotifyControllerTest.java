package com.welvitor.zsmart.nros.sbc.notify;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:notify;MODE=MySQL")
@AutoConfigureMockMvc
public class NotifyControllerTest {

    @Autowired
    private MockMvc mvc;

    private ResultActions post(String path, String body) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post(path)
                .contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private void insert(long userId, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            post("/notify", "{\"userId\":" + userId + ",\"title\":\"t" + i + "\",\"content\":\"c\"}")
                    .andExpect(jsonPath("$.data").value(1));
        }
    }

    @Test
    public void unreadListsNewestFirst() throws Exception {
        insert(1, 2);
        mvc.perform(get("/notify/1/unread")).andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[0].title").value("t2"));
    }

    @Test
    public void latestUnreadKeepsThree() throws Exception {
        insert(2, 4);
        mvc.perform(get("/notify/2/latest-unread")).andExpect(jsonPath("$.data", hasSize(3)))
                .andExpect(jsonPath("$.data[0].title").value("t4"));
    }

    @Test
    public void readMarksOnlyTheUsersMessage() throws Exception {
        insert(3, 1);
        String json = mvc.perform(get("/notify/3/unread")).andReturn().getResponse().getContentAsString();
        String code = JsonPath.read(json, "$.data[0].notifyCode");
        post("/notify/4/" + code + "/read", "").andExpect(jsonPath("$.data").value(0));
        post("/notify/3/" + code + "/read", "").andExpect(jsonPath("$.data").value(1));
        mvc.perform(get("/notify/3/unread")).andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    public void pageAnswersTotal() throws Exception {
        insert(5, 3);
        post("/notify/5/page", "{\"pageNo\":2,\"pageSize\":2}").andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].title").value("t1"));
    }
}
