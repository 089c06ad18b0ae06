/*
 * Handles tag configuration under /tag-config by passing bound requests to TagConfigService and
 * wrapping the results with CommonFunctions helpers. Save and modify take the same TagConfigParams
 * type and both return the Long the service produces. The list query is paged, detail lookup needs
 * a required id parameter, and delete forwards only the tag id taken from its body.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.start.controller;

import com.welvitor.zsmart.nros.base.annotation.CenterController;
import com.welvitor.zsmart.nros.base.model.ResponseMsg;
import com.welvitor.zsmart.nros.base.util.CommonFunctions;
import com.welvitor.zsmart.nros.core.controller.BaseController;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.TagConfigService;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto.TagConfigDTO;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagConfigParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagDeleteParams;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.query.TagConfigQuery;
import com.welvitor.zsmart.nros.sbc.nrosmember.client.rest.TagConfigRest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@CenterController
@RequestMapping("/tag-config")
public class TagConfigController implements TagConfigRest, BaseController {

    /**
     * Injected service that performs every tag configuration operation; the controller adds no
     * logic of its own.
     */
    @Autowired
    private TagConfigService tagConfigService;

    @Override
    public ResponseMsg<Long> saveTagConfig(@RequestBody TagConfigParams param) {
        // The Long returned by the service is passed back unchanged in the response.
        return CommonFunctions.runSupplier(() -> tagConfigService.saveTagConfig(param), "保存标签信息失败");
    }

    @Override
    public ResponseMsg<Long> modifyTagConfig(@RequestBody TagConfigParams params) {
        // Takes the same parameter type as save, so anything that marks this as an update must
        // travel inside params and is handled by the service.
        return CommonFunctions.runSupplier(() -> tagConfigService.modifyTagConfig(params), "修改标签信息失败");
    }

    @Override
    public ResponseMsg<List<TagConfigDTO>> findTagConfigList(@RequestBody TagConfigQuery query) {
        return CommonFunctions.runSupplierByPage(() -> tagConfigService.findTagConfigList(query), "查询标签列表异常");
    }

    @Override
    public ResponseMsg<TagConfigDTO> findTagConfigDetail(@RequestParam(value = "id") Long id) {
        // id is a required query parameter by Spring's default, so a request without it is
        // rejected before the service is called.
        return CommonFunctions.runSupplier(() -> tagConfigService.findTagConfigDetail(id), "查询标签详情异常");
    }

    @Override
    public ResponseMsg deleteTag(@RequestBody TagDeleteParams params) {
        return CommonFunctions.runSupplierByVoid(() -> {
            // Only getTagId() is forwarded; a null body makes this call throw NullPointerException
            // inside the lambda, so the failure surfaces within the helper call rather than before
            // it.
            tagConfigService.deleteTag(params.getTagId());
            return null;
        }, "删除失败");
    }
}
