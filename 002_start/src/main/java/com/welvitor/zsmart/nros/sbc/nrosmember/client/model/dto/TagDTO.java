/*
 * Member-tag link taken from TagParams (id, member id, tag id), with a tagName added next to the
 * tag id.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.dto;

import com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param.TagParams;

import lombok.Data;

@Data
public class TagDTO extends TagParams {
    private String tagName;
}
