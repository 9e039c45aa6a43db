package app.core;

import java.util.List;

// The numbers of a draw text (PlanResolver.parseType): the seven numbers, or an error with the numbers at fault.
public final class ParsedType {
    public final List parts;
    public final String errorMsg;
    public final List incorrectPositions;

    public ParsedType(List parts, String errorMsg, List incorrectPositions) {
        this.parts = parts;
        this.errorMsg = errorMsg;
        this.incorrectPositions = incorrectPositions;
    }
}
