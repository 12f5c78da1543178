package com.zennerel.client.model;

import java.io.Serializable;

/**
 * 文章内容段落
 */
public class ArticleContent implements Serializable {

}
