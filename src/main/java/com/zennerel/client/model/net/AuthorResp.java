/*
 * Holds an author's id and name and can be written through Java serialization.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

public class AuthorResp implements Serializable {
    public String authorId;
    public String authorName;

    /**
     * Prints, for example, AuthorResp{authorId='7', authorName='a'}; a null field shows as 'null'
     * between the quotes.
     */
    @Override
    public String toString() {
        return "AuthorResp{" +
                "authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                '}';
    }
}
