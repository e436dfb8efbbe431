/*
 * Checks the text history store: entries read back oldest first, a repeated text moves to the end
 * instead of being stored twice, and clearing empties it.
 */
package com.lms.ledtool.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextHistoryStorageTest {

    /**
     * Reduces the stored beans to their texts, in query order.
     */
    private static List<String> storedTexts() {
        List<String> texts = new ArrayList<>();
        for (TextDataMsgBean bean : OrderDaoOperate.queryTextDataMsgBean()) {
            texts.add(bean.getDataMsg());
        }
        return texts;
    }

    @Test
    public void historyTextsAreStoredReadBackInOrderAndCleared() {
        OrderDaoOperate.insertTextDataMsgBean(new TextDataMsgBean("欢迎光临"));
        OrderDaoOperate.insertTextDataMsgBean(new TextDataMsgBean("LED"));
        assertEquals(Arrays.asList("欢迎光临", "LED"), storedTexts());

        // the same text again is kept once, as the newest
        OrderDaoOperate.insertTextDataMsgBean(new TextDataMsgBean("欢迎光临"));
        // Re-inserting 欢迎光临 leaves two entries, now with it after LED.
        assertEquals(Arrays.asList("LED", "欢迎光临"), storedTexts());

        OrderDaoOperate.clearData();
        assertTrue(storedTexts().isEmpty());
    }
}
