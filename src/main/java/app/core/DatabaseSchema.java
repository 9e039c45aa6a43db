package app.core;

import android.database.sqlite.SQLiteDatabase;

// The tables and columns that the app's SQL and ContentValues use.
public final class DatabaseSchema {
    public static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS customer_directory (name TEXT, rebate_percent REAL, created_at TEXT, last_input_at TEXT)",
            "CREATE TABLE IF NOT EXISTS entries (id INTEGER PRIMARY KEY, record_date TEXT, customer_name TEXT, raw_input_text TEXT,"
                    + " processed_text TEXT, display_text TEXT, lottery_mode TEXT, manually_confirmed INTEGER, total_cash INTEGER,"
                    + " manual_total_peeled INTEGER, amount_diff INTEGER, created_at TEXT, order_label TEXT, entry_source TEXT,"
                    + " entry_status TEXT, prize_won INTEGER, error_original_text TEXT, error_reason_text TEXT)",
            "CREATE TABLE IF NOT EXISTS bet_lines (id INTEGER PRIMARY KEY, entry_id INTEGER, record_date TEXT, customer_name TEXT,"
                    + " region_code TEXT, play_type TEXT, base_play_type TEXT, target_kind TEXT, targets_json TEXT, target_attr TEXT,"
                    + " target_value TEXT, group_type TEXT, settle_pool TEXT, bet_position INTEGER, amount INTEGER, source_text TEXT,"
                    + " seq_in_entry INTEGER)",
            "CREATE TABLE IF NOT EXISTS entry_region_stats (entry_id INTEGER, record_date TEXT, customer_name TEXT, region_code TEXT,"
                    + " total_cash INTEGER, final_results_json TEXT, normal_results_json TEXT, position_summary_json TEXT, display_body TEXT)",
            "CREATE TABLE IF NOT EXISTS entry_segments (entry_id INTEGER, record_date TEXT, customer_name TEXT, seq INTEGER, score INTEGER,"
                    + " fragment_text TEXT)",
            "CREATE TABLE IF NOT EXISTS draws (id INTEGER PRIMARY KEY, draw_date TEXT, region_code TEXT, normal_numbers_json TEXT,"
                    + " special_number TEXT, derived_json TEXT, updated_at TEXT, UNIQUE (draw_date, region_code))",
            "CREATE TABLE IF NOT EXISTS proj_query_summary (record_date TEXT, customer_name TEXT, record_count INTEGER, total_cash INTEGER,"
                    + " summary_total TEXT, summary_win TEXT, summary_rebate TEXT, summary_profit TEXT, summary_profit_status TEXT,"
                    + " summary_profit_suffix TEXT, short_display_text TEXT, has_draw INTEGER, win_loss_tag TEXT, projection_status TEXT,"
                    + " updated_at TEXT, settled_at TEXT, UNIQUE (record_date, customer_name))",
            "CREATE TABLE IF NOT EXISTS proj_query_by_name (record_date TEXT, customer_name TEXT, record_count INTEGER, total_cash INTEGER,"
                    + " display_text TEXT, summary_total TEXT, summary_win TEXT, summary_rebate TEXT, summary_profit TEXT,"
                    + " summary_profit_status TEXT, summary_profit_suffix TEXT, has_draw INTEGER, detail_display_text TEXT,"
                    + " detail_stream_json TEXT, detail_number_rows_json TEXT, detail_text_rows_json TEXT, summary_grid_json TEXT,"
                    + " win_loss_tag TEXT, input_last_at TEXT, projection_status TEXT, draw_version TEXT, rebate_version TEXT,"
                    + " formatter_version TEXT, odds_version TEXT, projection_version TEXT, updated_at TEXT, settled_at TEXT,"
                    + " UNIQUE (record_date, customer_name))",
            "CREATE TABLE IF NOT EXISTS proj_query_detail (record_date TEXT, customer_name TEXT, full_display_text TEXT,"
                    + " detail_display_text TEXT, detail_stream_json TEXT, detail_number_rows_json TEXT, detail_text_rows_json TEXT,"
                    + " summary_grid_json TEXT, editor_detail_text TEXT, detail_segment_totals_json TEXT, detail_tickets_json TEXT,"
                    + " updated_at TEXT, UNIQUE (record_date, customer_name))",
            "CREATE TABLE IF NOT EXISTS proj_stats_by_region (record_date TEXT, region_code TEXT, summary_text TEXT, summary_total TEXT,"
                    + " summary_win TEXT, summary_rebate TEXT, summary_profit TEXT, summary_profit_status TEXT, summary_profit_suffix TEXT,"
                    + " has_draw INTEGER, detail_display_text TEXT, detail_stream_json TEXT, detail_number_rows_json TEXT,"
                    + " detail_text_rows_json TEXT, summary_grid_json TEXT, projection_status TEXT, draw_version TEXT,"
                    + " formatter_version TEXT, odds_version TEXT, projection_version TEXT, updated_at TEXT, settled_at TEXT,"
                    + " UNIQUE (record_date, region_code))",
            "CREATE TABLE IF NOT EXISTS query_name_daily_snapshot (record_date TEXT, customer_name TEXT, profit_status TEXT,"
                    + " has_draw INTEGER, updated_at TEXT, UNIQUE (record_date, customer_name))",
            "CREATE TABLE IF NOT EXISTS order_ticket_seq (record_date TEXT, chat_key TEXT, next_seq INTEGER, UNIQUE (record_date, chat_key))"
    };

    public static void create(SQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }
}
