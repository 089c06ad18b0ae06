/*
 * Paging input for the notification page query, carrying only what PageQuery supplies.
 */
package com.welvitor.zsmart.nros.sbc.notify.client.model.query;

import com.welvitor.zsmart.nros.base.model.PageQuery;

public class NotifyQuery extends PageQuery {
}
