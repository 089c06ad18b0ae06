/*
 * Boots the application on an in-memory H2 database in MySQL mode and drives its endpoints through
 * MockMvc, reading each JSON answer with JsonPath. call sends a GET when the body is null and a
 * JSON POST otherwise. read, ok and expect first assert success and then extract a value, while
 * refused checks only msg. The jdbc field lets subclasses edit rows directly to set dates or
 * states before calling an endpoint. Each test registers its own phone number, since registering a
 * phone twice is refused.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jayway.jsonpath.DocumentContext;
import com.jayway.jsonpath.JsonPath;
import com.welvitor.zsmart.nros.sbc.nrosmember.start.NrosMemberApplication;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@RunWith(SpringRunner.class)
@SpringBootTest(classes = NrosMemberApplication.class, properties = "spring.datasource.url=jdbc:h2:mem:member;MODE=MySQL")
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Single quotes become double quotes, so bodies can be written without escapes; a quote inside
     * a value would be converted too.
     */
    protected DocumentContext call(String path, String json) throws Exception {
        return JsonPath.parse(mvc.perform(json == null ? MockMvcRequestBuilders.get(path) : MockMvcRequestBuilders.post(path)
                .contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"'))).andReturn().getResponse().getContentAsString());
    }

    protected String read(String path, String json, String jsonPath) throws Exception {
        DocumentContext response = call(path, json);
        // The whole answer is used as the failure message, so an unexpected refusal shows its msg.
        assertTrue(response.jsonString(), response.read("$.success"));
        // String.valueOf makes numbers, booleans and null comparable as text: 1 becomes "1", and a
        // JSON null becomes "null".
        return String.valueOf((Object) response.read(jsonPath));
    }

    protected void ok(String path, String json) throws Exception {
        read(path, json, "$.success");
    }

    protected void expect(Object expected, String path, String json, String jsonPath) throws Exception {
        assertEquals(String.valueOf(expected), read(path, json, jsonPath));
    }

    /**
     * For GET endpoints whose data field is the whole value to check.
     */
    protected void expect(Object expected, String path) throws Exception {
        expect(expected, path, null, "$.data");
    }

    /**
     * Does not require success to be false; it only compares msg with the expected text.
     */
    protected void refused(String path, String json, String msg) throws Exception {
        assertEquals(msg, call(path, json).read("$.msg"));
    }

    /**
     * Creates a category marked default with level 1 at growth 0 and level 2 at growth 100, then
     * registers the phone. The tests using it expect the member at level 1 and reaching level 2 at
     * 100 growth.
     */
    protected String memberOfNewCategory(String phone) throws Exception {
        String category = read("/member-category/save", "{'name':'c" + phone + "','isDefault':true}", "$.data");
        ok("/member-level-config/save", "{'categoryId':" + category + ",'level':1,'growth':0}");
        ok("/member-level-config/save", "{'categoryId':" + category + ",'level':2,'growth':100}");
        return register(phone);
    }

    protected String register(String phone) throws Exception {
        return read("/member/register", "{'phone':'" + phone + "','name':'n" + phone + "','loginPassword':'pw'}", "$.data.id");
    }
}
