package com.telvimex.iih.data.api.model;

/**
 * @模块：主页模块实体
 **/
public class Home {
}
