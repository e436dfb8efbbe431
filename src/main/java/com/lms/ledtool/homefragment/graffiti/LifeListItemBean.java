package com.lms.ledtool.homefragment.graffiti;

import java.io.Serializable;

/**
 * 旧版列表条目类型：只作为 GraffitiItemAdapter.OnAdapterClickListener#onClick 的参数类型出现，涂鸦列表不产生它。
 */
public class LifeListItemBean implements Serializable {
}
