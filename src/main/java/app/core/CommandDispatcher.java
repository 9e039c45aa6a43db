/*
 * Routes a command name and an untyped argument array to one injected handler and returns that
 * handler's result as a String. Most cases read arguments by position with ArgArrays.at. Each one
 * either passes it through one of three unwrappers or hands it to combiner with a default Integer,
 * then calls a single service. Two cases, input_flow and save_draw, do their work inline: they
 * null-check every string, then format a report or build a response through ConfigStore. All
 * handlers are final fields set once in the constructor, and the dispatcher keeps no other state.
 */
package app.core;

public final class CommandDispatcher {
    /**
     * Each unwrapped argument goes through one of these three. argUnwrapper takes most text
     * arguments. altUnwrapper takes the business-data selector and position 3 of save_draw and
     * save_query_edit. riskUnwrapper takes the rebate value and the risk base value.
     */
    public final RemoteDispatcher argUnwrapper;
    public final RemoteDispatcher altUnwrapper;
    public final RemoteDispatcher riskUnwrapper;
    /**
     * Called with a raw argument and a default Integer of 100, 200, 8 or 0 for limit, size and id
     * arguments. Its result reaches the handler as is, except in query_page_snapshot, which needs
     * it to be a Number.
     */
    public final CommandDispatcher2 combiner;
    public final ReportJob runInputService;
    public final CountStep queryHolder;
    public final RemoteDispatcher nameListReader;
    public final RemoteDispatcher rebateListReader;
    public final CommandDispatcher2 rebateDateConverter;
    public final CommandDispatcher2 winLossRankConverter;
    public final ReportJob pageSnapshotService;
    public final CountStep dateChangeService;
    public final ReportJob guardQueryService;
    public final ReportJob rebateSetService;
    public final ReportJob segmentDeleteService;
    public final RemoteDispatcher nameSaveService;
    public final CommandDispatcher2 queryRunService;
    public final CountStep queryEditService;
    public final CommandDispatcher2 statsService;
    public final ReportJob riskStatsService;
    public final FunctionAdapter reservedSettingsSource;
    public final CommandDispatcher2 reservedSaveService;
    public final FunctionAdapter bundleSettingsSource;
    public final RemoteDispatcher bundleSaveService;
    public final RemoteDispatcher deleteBusinessService;
    public final RemoteDispatcher deleteNameService;
    public final RemoteDispatcher latestDrawService;
    public final CommandDispatcher2 drawByDateService;
    public final CommandDispatcher2 recentDrawsService;

    public CommandDispatcher(
            RemoteDispatcher argUnwrapper,
            RemoteDispatcher altUnwrapper,
            RemoteDispatcher riskUnwrapper,
            CommandDispatcher2 combiner,
            ReportJob runInputService,
            CountStep queryHolder,
            RemoteDispatcher nameListReader,
            RemoteDispatcher rebateListReader,
            CommandDispatcher2 rebateDateConverter,
            CommandDispatcher2 winLossRankConverter,
            ReportJob pageSnapshotService,
            CountStep dateChangeService,
            ReportJob guardQueryService,
            ReportJob rebateSetService,
            ReportJob segmentDeleteService,
            RemoteDispatcher nameSaveService,
            CommandDispatcher2 queryRunService,
            CountStep queryEditService,
            CommandDispatcher2 statsService,
            ReportJob riskStatsService,
            FunctionAdapter reservedSettingsSource,
            CommandDispatcher2 reservedSaveService,
            FunctionAdapter bundleSettingsSource,
            RemoteDispatcher bundleSaveService,
            RemoteDispatcher deleteBusinessService,
            RemoteDispatcher deleteNameService,
            RemoteDispatcher latestDrawService,
            CommandDispatcher2 drawByDateService,
            Preconditions preconditions,
            CommandDispatcher2 recentDrawsService
    ) {
        // Every handler is stored as given, with no validation. A null handler fails with
        // NullPointerException only when a command that uses it is dispatched.
        this.argUnwrapper = argUnwrapper;
        this.altUnwrapper = altUnwrapper;
        this.riskUnwrapper = riskUnwrapper;
        this.combiner = combiner;
        this.runInputService = runInputService;
        this.queryHolder = queryHolder;
        this.nameListReader = nameListReader;
        this.rebateListReader = rebateListReader;
        this.rebateDateConverter = rebateDateConverter;
        this.winLossRankConverter = winLossRankConverter;
        this.pageSnapshotService = pageSnapshotService;
        this.dateChangeService = dateChangeService;
        this.guardQueryService = guardQueryService;
        this.rebateSetService = rebateSetService;
        this.segmentDeleteService = segmentDeleteService;
        this.nameSaveService = nameSaveService;
        this.queryRunService = queryRunService;
        this.queryEditService = queryEditService;
        this.statsService = statsService;
        this.riskStatsService = riskStatsService;
        this.reservedSettingsSource = reservedSettingsSource;
        this.reservedSaveService = reservedSaveService;
        this.bundleSettingsSource = bundleSettingsSource;
        this.bundleSaveService = bundleSaveService;
        this.deleteBusinessService = deleteBusinessService;
        this.deleteNameService = deleteNameService;
        this.latestDrawService = latestDrawService;
        this.drawByDateService = drawByDateService;
        this.recentDrawsService = recentDrawsService;
    }

    /**
     * Matches name exactly and case-sensitively. A null name throws NullPointerException from the
     * string switch. Every handler result is cast to String, so a handler that returns another
     * type throws ClassCastException here.
     */
    public final String dispatch(String name, Object[] args) {
        // These are the defaults handed to combiner: 100 for the two name-list commands and 200
        // for every page-size argument.
        Integer DEFAULT_LIMIT = Integer.valueOf(100);
        Integer DEFAULT_PAGE_SIZE = Integer.valueOf(200);
        switch (name) {
            // Positions 0, 1 and 2 are the time, the issue override and the numbers text,
            // forwarded in that order.
            case "run_input": {
                Object time = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object issueOverride = argUnwrapper.apply(ArgArrays.at(args, 1));
                Object numbersText = argUnwrapper.apply(ArgArrays.at(args, 2));
                return (String) runInputService.apply(time, issueOverride, numbersText);
            }
            // Reads eight positional arguments. Position 0 goes to the formatter first as the draw
            // platform. The platform passed seventh comes from position 6, and position 7 holds
            // the query datetime.
            case "input_flow": {
                String platformRaw = (String) argUnwrapper.apply(ArgArrays.at(args, 0));
                String time2 = (String) argUnwrapper.apply(ArgArrays.at(args, 1));
                String issueOverride2 = (String) argUnwrapper.apply(ArgArrays.at(args, 2));
                String numbersText2 = (String) argUnwrapper.apply(ArgArrays.at(args, 3));
                String queryRaw = (String) argUnwrapper.apply(ArgArrays.at(args, 4));
                String pageRaw = (String) argUnwrapper.apply(ArgArrays.at(args, 5));
                CharSequence statsRaw = (CharSequence) argUnwrapper.apply(ArgArrays.at(args, 6));
                // When TextUtils2.isBlank reports position 6 blank, the platform becomes "manual".
                // Otherwise the value itself is cast to String, so a CharSequence that is not a
                // String throws ClassCastException.
                String resolvedPlatform = (String) (TextUtils2.isBlank(statsRaw) ? "manual" : statsRaw);
                String queryDatetimeMs = (String) argUnwrapper.apply(ArgArrays.at(args, 7));
                String queryDatetime = queryDatetimeMs;
                String platform = resolvedPlatform;
                String page = pageRaw;
                String query = queryRaw;
                String issueOverride = issueOverride2;
                String time = time2;
                String numbersText = numbersText2;
                String drawPlatform = platformRaw;

                String safe_platform_k = drawPlatform;
                String safe_time_k = time;
                String safe_numbers_k = numbersText;
                String safe_query_k = query;
                String safe_page_k = page;
                String statsSnapshot = queryDatetime;

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                // getClass throws NullPointerException on a null value. These calls therefore
                // reject a missing argument before any parsing, formatting or background work
                // starts.
                safe_platform_k.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                safe_time_k.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                issueOverride.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                safe_numbers_k.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                safe_query_k.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                safe_page_k.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                // Position 7 is required as well, since it is trimmed and parsed next.
                statsSnapshot.getClass();

                ((ConfigStore) ((BaseJob) queryHolder).target).getClass();
                // Trims position 7 and parses it as a long. When parseLongOrNull returns null,
                // locked falls back to 0L.
                String trimmed = TextUtils2.trim(queryDatetime).toString();
                Long parsed = NumberParser.parseLongOrNull(trimmed);
                long locked = parsed != null ? parsed.longValue() : 0L;

                // The same report string is returned to the caller and handed to the background
                // task, together with the page value.
                String result = ReportFormatter.INSTANCE.formatResult(safe_platform_k, time, issueOverride, numbersText, query, page, platform, locked);
                // The task is submitted only after formatting, so it receives exactly the string
                // this call returns. Whether it runs before or after the return depends on
                // ConfigStore.executor.
                ConfigStore.executor.execute(new ReportTask(result, 0, page));
                return result;
            }
            case "save_reserved_settings": {
                Object platformData = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object dateData = argUnwrapper.apply(ArgArrays.at(args, 1));
                // Positions 0 and 1 reach reservedSaveService.combine in that order.
                return (String) reservedSaveService.combine(platformData, dateData);
            }
            // The two getters read no arguments, so anything in args is ignored.
            case "get_reserved_settings":
                return (String) reservedSettingsSource.execute();
            case "get_settings_bundle":
                return (String) bundleSettingsSource.execute();
            case "save_settings_bundle": {
                Object reservedData = argUnwrapper.apply(ArgArrays.at(args, 0));
                return (String) bundleSaveService.apply(reservedData);
            }
            case "clear_business_data": {
                // Unlike the other single-argument commands, this one unwraps position 0 with
                // altUnwrapper.
                Object businessAny = altUnwrapper.apply(ArgArrays.at(args, 0));
                return (String) deleteBusinessService.apply(businessAny);
            }
            case "fetch_latest_draw": {
                Object platformAny = argUnwrapper.apply(ArgArrays.at(args, 0));
                return (String) latestDrawService.apply(platformAny);
            }
            case "fetch_draw_by_date": {
                Object platformAny2 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object drawDateAny = argUnwrapper.apply(ArgArrays.at(args, 1));
                return (String) drawByDateService.combine(platformAny2, drawDateAny);
            }
            case "list_recent_draws": {
                Object platformAny3 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object limitAny = ArgArrays.at(args, 1);
                // The limit at position 1 skips the unwrappers and goes to combiner with a default
                // of 8. That default is not one of the shared constants above.
                return (String) recentDrawsService.combine(platformAny3, combiner.combine(limitAny, Integer.valueOf(8)));
            }
            case "delete_name": {
                Object nameAny = argUnwrapper.apply(ArgArrays.at(args, 0));
                return (String) deleteNameService.apply(nameAny);
            }
            case "query_guard": {
                Object batchId = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object platformAny4 = argUnwrapper.apply(ArgArrays.at(args, 1));
                Object dateAny = argUnwrapper.apply(ArgArrays.at(args, 2));
                // Batch id, platform and date are positions 0, 1 and 2, all unwrapped as text and
                // forwarded in order.
                return (String) guardQueryService.apply(batchId, platformAny4, dateAny);
            }
            case "query_page_snapshot": {
                // Position 0 is cast to String after unwrapping. A non-String value therefore
                // throws ClassCastException before the page size is read.
                Object dateAny2 = (String) argUnwrapper.apply(ArgArrays.at(args, 0));
                Object pageAny = combiner.combine(ArgArrays.at(args, 1), DEFAULT_PAGE_SIZE);
                // combiner must return a Number here. A null result throws NullPointerException,
                // and other types throw ClassCastException. A Double is truncated by intValue, for
                // example 200.9 becomes 200.
                int pageSize = ((Number) pageAny).intValue();
                // The platform sits at position 2, after the page size at position 1.
                Object platformAny5 = (String) argUnwrapper.apply(ArgArrays.at(args, 2));
                return (String) pageSnapshotService.apply(dateAny2, pageSize, platformAny5);
            }
            case "query_page_on_date_change": {
                Object batchId2 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object queryDate = argUnwrapper.apply(ArgArrays.at(args, 1));
                // Here the page size goes on as the raw combiner result, without the Number cast
                // used in query_page_snapshot.
                Object pageAny2 = combiner.combine(ArgArrays.at(args, 2), DEFAULT_PAGE_SIZE);
                Object batchAny = argUnwrapper.apply(ArgArrays.at(args, 3));
                return (String) dateChangeService.apply(batchId2, queryDate, pageAny2, batchAny);
            }
            case "list_names": {
                // Position 0 skips the unwrappers and is combined with the default 100 before it
                // reaches nameListReader. list_names_with_rebate does the same with
                // rebateListReader.
                Object keywordAny = combiner.combine(ArgArrays.at(args, 0), DEFAULT_LIMIT);
                return (String) nameListReader.apply(keywordAny);
            }
            case "save_name": {
                Object nameAny2 = argUnwrapper.apply(ArgArrays.at(args, 0));
                return (String) nameSaveService.apply(nameAny2);
            }
            case "list_names_with_rebate": {
                Object keywordAny2 = combiner.combine(ArgArrays.at(args, 0), DEFAULT_LIMIT);
                return (String) rebateListReader.apply(keywordAny2);
            }
            case "list_names_with_rebate_for_date": {
                Object dateAny3 = argUnwrapper.apply(ArgArrays.at(args, 0));
                // The date comes from position 0 and the size from position 1, defaulting to 200
                // through combiner.
                Object sizeAny = combiner.combine(ArgArrays.at(args, 1), DEFAULT_PAGE_SIZE);
                return (String) rebateDateConverter.combine(dateAny3, sizeAny);
            }
            case "list_query_names_with_win_loss_rank": {
                Object queryKeywordAny = argUnwrapper.apply(ArgArrays.at(args, 0));
                // The keyword is unwrapped from position 0. The page size at position 1 defaults
                // to 200.
                Object queryPageSizeAny = combiner.combine(ArgArrays.at(args, 1), DEFAULT_PAGE_SIZE);
                return (String) winLossRankConverter.combine(queryKeywordAny, queryPageSizeAny);
            }
            case "set_name_rebate": {
                Object nameAny3 = argUnwrapper.apply(ArgArrays.at(args, 0));
                // Position 1 goes through riskUnwrapper, while positions 0 and 2 use argUnwrapper.
                // All three reach rebateSetService in positional order.
                Object rebateAny = riskUnwrapper.apply(ArgArrays.at(args, 1));
                Object nameAny4 = argUnwrapper.apply(ArgArrays.at(args, 2));
                return (String) rebateSetService.apply(nameAny3, rebateAny, nameAny4);
            }
            case "run_query": {
                Object batchId3 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object platformAny6 = argUnwrapper.apply(ArgArrays.at(args, 1));
                // Batch id and platform come from positions 0 and 1 and go to
                // queryRunService.combine in that order.
                return (String) queryRunService.combine(batchId3, platformAny6);
            }
            case "save_draw": {
                boolean updateFlag;
                // Seven positional arguments: 0 is the draw datetime, 1 the draw date, 2 the
                // numbers, 3 the update flag, 4 and 5 the two edit values, and 6 the editor
                // platform.
                String platformAny7 = (String) argUnwrapper.apply(ArgArrays.at(args, 0));
                String drawDateAny2 = (String) argUnwrapper.apply(ArgArrays.at(args, 1));
                String numbersAny = (String) argUnwrapper.apply(ArgArrays.at(args, 2));
                // The flag is cast to Boolean and auto-unboxed. A null or non-Boolean value from
                // altUnwrapper throws before any response is built.
                updateFlag = (Boolean) altUnwrapper.apply(ArgArrays.at(args, 3));
                String codesAny = (String) argUnwrapper.apply(ArgArrays.at(args, 4));
                String namesAny = (String) argUnwrapper.apply(ArgArrays.at(args, 5));
                String platformAsEdit = (String) argUnwrapper.apply(ArgArrays.at(args, 6));
                // The chain of local copies below keeps positional order. Position 4 ends up as
                // operator_name_edit, position 5 as platform_code_edit, and position 6 as
                // editor_platform_final.
                String platformAsExisting = platformAsEdit;
                String platformAsEdit2 = namesAny;
                String platformAsEdit3 = codesAny;
                String operatorName = numbersAny;
                String drawDateExisting = drawDateAny2;
                String drawDatetime = platformAny7;

                boolean isUpdate = updateFlag;
                String operatorCode = platformAsEdit3;

                String draw_datetime = drawDatetime;
                String draw_date_for_record = drawDateExisting;
                String numbers = operatorName;
                String platform_code_edit = platformAsEdit2;
                String operator_name_edit = operatorCode;
                String editor_platform = platformAsExisting;

                String draw_datetime_final = draw_datetime;
                String draw_date_for_record_final = draw_date_for_record;
                String numbers_final = numbers;
                String editor_platform_final = editor_platform;

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                // Each getClass call throws NullPointerException for a null argument, so all six
                // string arguments are required.
                draw_datetime_final.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                draw_date_for_record_final.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                numbers_final.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                platform_code_edit.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                operator_name_edit.getClass();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                editor_platform_final.getClass();

                ConfigStore store = ConfigStore.INSTANCE;
                // Arguments reach buildQueryResponse in positional order 0, 1, 2, 3, 4, 5, 6. Its
                // result is converted with toString, so a null result throws NullPointerException.
                String extractedDate = store.buildQueryResponse(draw_datetime_final, draw_date_for_record_final, numbers_final, isUpdate, operator_name_edit, platform_code_edit, editor_platform_final).toString();

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                extractedDate.getClass();

                return extractedDate;
            }
            case "run_stats": {
                Object dateAny5 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object zhuAny = argUnwrapper.apply(ArgArrays.at(args, 1));
                // The date and the second value come from positions 0 and 1 and go to
                // statsService.combine in that order.
                return (String) statsService.combine(dateAny5, zhuAny);
            }
            case "run_stats_risk": {
                Object batchId4 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object gameAny = argUnwrapper.apply(ArgArrays.at(args, 1));
                // The base value at position 2 goes through riskUnwrapper, as the rebate does in
                // set_name_rebate.
                Object baseAny = riskUnwrapper.apply(ArgArrays.at(args, 2));
                return (String) riskStatsService.apply(batchId4, gameAny, baseAny);
            }
            case "delete_query_edit_segment": {
                Object batchId5 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object autoGiveZero = argUnwrapper.apply(ArgArrays.at(args, 1));
                // The segment id at position 2 defaults to 0 through combiner, while positions 0
                // and 1 are unwrapped as text.
                Object idAny = combiner.combine(ArgArrays.at(args, 2), Integer.valueOf(0));
                return (String) segmentDeleteService.apply(batchId5, autoGiveZero, idAny);
            }
            case "save_query_edit": {
                Object batchId6 = argUnwrapper.apply(ArgArrays.at(args, 0));
                Object queryDate2 = argUnwrapper.apply(ArgArrays.at(args, 1));
                Object originNewAny = argUnwrapper.apply(ArgArrays.at(args, 2));
                // Position 3 uses altUnwrapper, the same as the flag position in save_draw.
                Object platformAny8 = altUnwrapper.apply(ArgArrays.at(args, 3));
                return (String) queryEditService.apply(batchId6, queryDate2, originNewAny, platformAny8);
            }
            default:
                // An unrecognised command name produces null rather than an exception, so callers
                // see null for an unhandled command.
                return null;
        }
    }
}
