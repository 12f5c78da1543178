/*
 * Appends Qiniu imageView2 query strings to an image URL, asking for a webp result at quality 100.
 * buildImageUrl does the work for the fit and thumbnail helpers, which pass their arguments
 * straight through, while buildFixedSizeUrl takes both sizes directly.
 */
package com.zennerel.client.utils.qiniu;

import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

/**
 * Android获取七牛图片处理
 */

public class QNImagProcessTool {


  public static String buildFitImageUrl(String url, String div, int width) {
    return buildImageUrl(url, div, width, false);
  }

  public static String buildImageUrl(String url, String div, int width, boolean fitMode) {
    try {

      String strWidth = width + "";
      //除法
      String strDiv = MathCalculate.divideString(strWidth, div);

      int intDiv = 0;
      try {
        intDiv = Integer.parseInt(strDiv);
      } catch (Exception e) {
      }
      // A decimal quotient fails the integer parse, so it is parsed as a float and truncated; for
      // example, "360.5" gives 360. If both parses fail, w is 0.
      if (intDiv == 0) {
        try {
          intDiv = (int) Float.parseFloat(strDiv);
        } catch (Exception e) {
        }
      }
      String intDivString = intDiv + "";
      // fitMode only chooses imageView2 mode 1 over mode 0; the sizes are the same.
      if (fitMode) {
        url = url + "?imageView2/1/w/" +
            intDivString +
            "/h/" +
            strWidth +
            "/format/webpq/100!";
      } else {
        url = url + "?imageView2/0/w/" +
            intDivString +
            "/h/" +
            strWidth +
            "/format/webpq/100!";
      }
    } catch (Exception e) {
      PrintLog.debug(e.getMessage());
      // Any failure returns the URL unchanged, with no query string.
      return url;
    }
    return url;
  }

  public static String buildThumbnailUrl(String url, String div, int width, boolean fitMode) {
    return buildImageUrl(url, div, width, fitMode);
  }

  /**
   * 七牛图片处理
   **/
  public static String buildFixedSizeUrl(String url, int height, int width) {
    String strHeight = height + "";
    String strWidth = width + "";
    try {
      // The width is placed in "w" and the height in "h", the reverse of the parameter order.
      return url + "?imageView2/0/w/" +
          strWidth +
          "/h/" +
          strHeight +
          "/format/webpq/100!";
    } catch (Exception e) {
    }
    return "";
  }

    public static String echoUrl(String url){
        return url;
    }

    public String echo(String url){
        return url;
    }

}
