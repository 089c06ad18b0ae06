// Stand-in for the maker's shared nros library: the marker interface of the controllers.
package com.welvitor.zsmart.nros.core.controller;

public interface BaseController {
}
