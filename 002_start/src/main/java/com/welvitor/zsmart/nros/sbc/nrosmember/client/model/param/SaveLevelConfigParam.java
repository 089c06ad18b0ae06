/*
 * Level configuration within a category: id, category id, Integer level, name, and the Long growth
 * value tied to that level.
 */
package com.welvitor.zsmart.nros.sbc.nrosmember.client.model.param;

import lombok.Data;

@Data
public class SaveLevelConfigParam {
    private Long id;
    private Long categoryId;
    private Integer level;
    private String name;
    private Long growth;
}
