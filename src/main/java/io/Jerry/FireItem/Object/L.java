/*
 * Static translator for interface labels. With English off every key comes back unchanged. With it
 * on, each listed Chinese label maps to a fixed English string, and unlisted text is returned as
 * given.
 */
package io.Jerry.FireItem.Object;

public class L {

    /**
     * Global switch read on every call, and also by Items.GetName to pick item names. It is false
     * by default, so text passes through in its original form until English is turned on.
     */
    public static boolean English = false;

    /**
     * Exact-match lookup: get("儲存") gives "Save" with English on and "儲存" with it off.
     */
    public static String get(String p)
    {
        // With English off every key, null included, comes back unchanged without entering the
        // switch.
        if (!English)
        {
            return p;
        }

        // A switch on a String throws NullPointerException for null, so null keys work only with
        // English off. Keys must match exactly, including the ASCII question mark in the save
        // prompt.
        switch (p)
        {
            case "的合成步驟":
                return "'s step";
            case "設定完成品":
                return "set finished product";
            case "設定製作書":
                return "set production book";
            case "取得完成品":
                return "get finished product";
            case "取得製作書":
                return "get production book";
            case "將檔案拖到這裏開啟":
                return "Drag and Drop here";
            case "FireItem 專檔":
                return "FireItem 's File";
            case "開啟燒煉品名單":
                return "open file list";
            case "秒提升溫度":
                return "sec add temp";
            case "在":
                return "On";
            case "每":
                return "Every";
            case "為":
                return "is";
            case "行":
                return "Line";
            case "儲存":
                return "Save";
            case "刪除":
                return "Delete";
            case "取消":
                return "Cancel";
            case "名稱":
                return "Name";
            case "執行":
                return "Run";
            case "完成":
                return "Done";
            case "成功":
                return "Succeed";
            // This value ends in a space, so any word appended after it stays separated.
            case "放下":
                return "Put down ";
            case "新增":
                return "New";
            case "數量":
                return "Amount";
            case "檔案":
                return "File";
            case "編輯":
                return "Edit";
            case "說明":
                return "Help";
            case "路徑":
                return "Path";
            case "開啟":
                return "Open";
            case "關於":
                return "About";
            case "關閉":
                return "Close";
            case "離開":
                return "Exit";
            case "設定手上物品為完成品":
                return "set hand's item as finished product";
            case "設定手上物品為製作書":
                return "set hand's item as production of books";
            case "加入了":
                return "added";
            case "已設定":
                return "seted";
            case "的資料":
                return "'s data";
            case "此物品立即成效":
                return "This item takes effect immediately";
            case "不要儲存":
                return "Don't save";
            case "儲存全部":
                return "Save All";
            case "儲存失敗":
                return "failure to store";
            case "儲存專檔":
                return "Save file";
            case "初始溫度":
                return "Start temp";
            case "創建步驟":
                return "Create Step";
            case "另存新檔":
                return "Save As";
            case "取得步驟":
                return "get step";
            case "沒有此名稱":
                return "no file";
            case "沒有燒煉品":
                return "no File";
            case "完成溫度":
                return "Finish temp";
            case "已有相同的名稱":
                return "because it name and my same";
            case "暫無檔案":
                return "No File";
            case "沒有名稱":
                return "No name";
            case "溫度範圍":
                return "Temp Range";
            case "這個程式是免費軟件，版權為ExampleAuthor(範例)所有，不得作內部修改@2015":
                return "This program is free software, copyright ExampleAuthor (範例), and may not make internal modifications @ 2015";
            case "無法開啟":
                return "Can not open";
            case "燒壞溫度":
                return "Burn temp";
            case "物品名稱":
                return "Item name";
            case "燒煉進度":
                return "Progress";
            case "的完成品":
                return "'s finished product";
            case "的製作書":
                return "'s production book";
            case "手上沒有物品":
                return "please hold a item";
            case "種類ID":
                return "Type ID";
            case "自動填寫":
                return "AutoFill";
            case "載入檔案":
                return "loding file";
            case "轉換語言":
                return "Change language";
            case "的溫度文字(暫存)":
                return "The temperature Text (Cache)";
            case "重新載入":
                return "reload";
            case "重載完成":
                return "reload complete";
            case "開啟專檔":
                return "Open file";
            case "開啟舊檔":
                return "Open File";
            case "關閉全部":
                return "Close All";
            case "無法讀取物品":
                return "can't read";
            case "無法載入檔案":
                return "can't load file";
            case "無法開啟檔案":
                return "can't open file";
            case "你要儲存你的專檔嗎?":
                return "You want to save your files?";
            case "燒煉品名單":
                return "file list";
        }
        // Keys with no case fall through to here and come back untranslated, so a missing entry
        // shows the original text instead of failing.
        return p;
    }

}
